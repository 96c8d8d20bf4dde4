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

	public StyleToggleListener(FontPropertySection fontpropertysection, int i) {
		super();
		section = fontpropertysection;
		styleMask = i;
	}

	@Override
	public void widgetSelected(SelectionEvent selectionevent) {
		String s = ColorButtonControl.getSharedValue();
		List list = section.getSelectedElements();
		TextElement textelement = (TextElement) list.get(0);
		FontData fontdata = section.getFontData(textelement);
		// XOR flips only the bits in styleMask; for example a bold mask on an italic font gives
		// bold italic.
		int i = fontdata.getStyle() ^ styleMask;
		FontData fontdata1 = new FontData(fontdata.getName(), fontdata.getHeight(), i);
		CompoundCommand compoundcommand = new CompoundCommand();
		Iterator iterator = list.iterator();
		// Every selected element gets the first element's name and height with the toggled style.
		while (iterator.hasNext()) {
			TextElement textelement1 = (TextElement) iterator.next();
			compoundcommand.add(section.createFontCommand(textelement1, fontdata1));
		}
		CommandStack obj = section.getCommandStack();
		// The command runs only when the shared value is set; otherwise the click changes nothing.
		if (s != null)
			obj.execute(compoundcommand);
	}
}
