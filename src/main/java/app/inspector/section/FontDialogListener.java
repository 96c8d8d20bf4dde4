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

	FontDialogListener(FontPropertySection fontpropertysection) {
		super();
		section = fontpropertysection;
	}

	@Override
	public void widgetSelected(SelectionEvent selectionevent) {
		FontData fontdata;
		List list;
		RGB rgb;
		list = section.getSelectedElements();
		if (dialog == null)
			dialog = new FontDialog(FontPropertySection.getComposite(section).getShell());
		TextElement textelement = (TextElement) list.get(0);
		fontdata = section.getFontData(textelement);
		rgb = section.getForeground(textelement);
		dialog.setFontList(new FontData[] {
				fontdata
		});
		dialog.setRGB(rgb);
		FontData fontdata1 = dialog.open();
		// A null result means the dialog was cancelled, so nothing is executed.
		if (fontdata1 != null) {
			CompoundCommand compoundcommand = FontPropertySection.createCompoundFontCommand(section, fontdata1);
			RGB rgb1 = dialog.getRGB();
			if (rgb1 != null)
				compoundcommand.add(section.createForegroundCommand(rgb, rgb1));
			section.getCommandStack().execute(compoundcommand);
		}

	}
}
