/*
 * Resets the selection's text styling to its defaults by building one compound command and running
 * it on the section's command stack, so a single undo reverts it all. The defaults are read only
 * from the first selected element.
 */
package app.inspector.section;

import app.model.TextElement;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

class ColorSelectionListener extends SelectionAdapter {

	final FontPropertySection section;

	ColorSelectionListener(FontPropertySection section) {
		super();
		this.section = section;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The first selected element supplies both current and default values; an empty selection
		// throws here.
		TextElement element = (TextElement) section.getSelectedElements().get(0);
		FontData defaultFontData = section.getDefaultFontData(element);
		// The font reset is always part of the command, even when nothing else differs.
		CompoundCommand command = FontPropertySection.createCompoundFontCommand(section, defaultFontData);
		RGB foreground = section.getForeground(element);
		RGB defaultForeground = section.getDefaultForeground(element);
		// A null default means that colour has no default to restore, so no command is added; an
		// equal colour is skipped because there is nothing to change.
		if (defaultForeground != null && !defaultForeground.equals(foreground))
			command.add(section.createForegroundCommand(foreground, defaultForeground));
		RGB background = section.getBackground(element);
		RGB defaultBackground = section.getDefaultBackground(element);
		if (defaultBackground != null && !defaultBackground.equals(background))
			command.add(section.createBackgroundCommand(background, defaultBackground));
		section.getCommandStack().execute(command);
	}
}
