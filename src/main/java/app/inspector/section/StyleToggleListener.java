/*
 * Toggles one font style bit, such as bold or italic, across every selected text element as a
 * single undoable compound command. The new font is derived from the first selected element and
 * then applied unchanged to each element.
 */
package app.inspector.section;

import app.model.TextElement;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;

class StyleToggleListener extends SelectionAdapter {

	private final int styleMask;
	final FontPropertySection section;

	public StyleToggleListener(FontPropertySection section, int styleMask) {
		super();
		this.section = section;
		this.styleMask = styleMask;
	}

	@Override
	public void widgetSelected(SelectionEvent selectionevent) {
		// Read before anything else; when it is null the command is built but never executed.
		String shared = ColorButtonControl.getSharedValue();
		List list = section.getSelectedElements();
		TextElement first = (TextElement) list.get(0);
		FontData fontdata = section.getFontData(first);
		// XOR flips only the masked bits: a BOLD|ITALIC font toggled with the BOLD mask becomes
		// ITALIC, and toggling again restores BOLD|ITALIC.
		int style = fontdata.getStyle() ^ styleMask;
		// Name and height come from the first element too, so every selected element ends up with
		// its face and size.
		FontData toggled = new FontData(fontdata.getName(), fontdata.getHeight(), style);
		CompoundCommand compoundcommand = new CompoundCommand();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			TextElement element = (TextElement) iterator.next();
			compoundcommand.add(section.createFontCommand(element, toggled));
		}
		CommandStack commandStack = section.getCommandStack();
		if (shared != null)
			commandStack.execute(compoundcommand);
	}
}
