/*
 * Opens a font dialog preset with the first selected element's font and foreground colour, then
 * applies the chosen font and colour as one compound command on the section's command stack. The
 * dialog is kept in a field and reused on later clicks.
 */
package app.inspector.section;

import app.model.TextElement;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.FontDialog;

class FontDialogListener extends SelectionAdapter {

	private FontDialog dialog;
	final FontPropertySection section;

	FontDialogListener(FontPropertySection section) {
		super();
		this.section = section;
	}

	@Override
	public void widgetSelected(SelectionEvent selectionevent) {
		FontData fontdata;
		List list;
		RGB rgb;
		list = section.getSelectedElements();
		// Created on first use with the section composite's shell as parent, then reused.
		if (dialog == null)
			dialog = new FontDialog(FontPropertySection.getComposite(section).getShell());
		TextElement textelement = (TextElement) list.get(0);
		fontdata = section.getFontData(textelement);
		rgb = section.getForeground(textelement);
		dialog.setFontList(new FontData[] {
				fontdata
		});
		dialog.setRGB(rgb);
		// Blocks until the dialog closes; a null result means it was cancelled, so nothing is
		// executed.
		FontData newFontData = dialog.open();
		if (newFontData != null) {
			CompoundCommand compoundcommand = FontPropertySection.createCompoundFontCommand(section, newFontData);
			RGB newColour = dialog.getRGB();
			// The colour command records the old colour from before the dialog opened, so undo
			// restores it.
			if (newColour != null)
				compoundcommand.add(section.createForegroundCommand(rgb, newColour));
			section.getCommandStack().execute(compoundcommand);
		}

	}
}
