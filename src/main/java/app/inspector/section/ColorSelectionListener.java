package app.inspector.section;

import app.model.TextElement;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

class ColorSelectionListener extends SelectionAdapter {

	final FontPropertySection section;

	ColorSelectionListener(FontPropertySection fontpropertysection) {
		super();
		section = fontpropertysection;
	}

	@Override
	public void widgetSelected(SelectionEvent selectionevent) {
		List list = section.getSelectedElements();
		// Only the first selected element supplies the current and default values; an empty
		// selection throws here.
		TextElement textelement = (TextElement) list.get(0);
		FontData fontdata = section.getDefaultFontData(textelement);
		CompoundCommand compoundcommand = FontPropertySection.createCompoundFontCommand(section, fontdata);
		RGB rgb = section.getForeground(textelement);
		RGB rgb1 = section.getDefaultForeground(textelement);
		// A foreground command is added only when a default exists and differs from the current
		// color.
		if (rgb1 != null && !rgb1.equals(rgb))
			compoundcommand.add(section.createForegroundCommand(rgb, rgb1));
		RGB rgb2 = section.getBackground(textelement);
		RGB rgb3 = section.getDefaultBackground(textelement);
		if (rgb3 != null && !rgb3.equals(rgb2))
			compoundcommand.add(section.createBackgroundCommand(rgb2, rgb3));
		// Font and color resets run as one compound command, so a single undo reverts them
		// together.
		section.getCommandStack().execute(compoundcommand);
	}
}
