/*
 * Tests the text alignment section's two rounded toolbars, the first horizontal and the second
 * vertical. A click at an item's position sets the element's alignment value and moves the
 * toolbar's selection to that item. Undo steps the value and selection back.
 */
package app.inspector.colours;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.TextElement;
import app.test.SectionFixture;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TextAlignmentSectionTest {

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void itemsShowAndSetTheAlignmentAndUndo() {
		TextElement text = new TextElement();
		host.show(new TextAlignmentSection(), text);
		// Collected in widget order, so index 0 is the horizontal toolbar and index 1 the vertical
		// one.
		List<RoundedToolbar> toolbars = new ArrayList<>();
		find(host.shell, toolbars);
		RoundedToolItem[] horizontal = toolbars.get(0).getItems();
		RoundedToolItem[] vertical = toolbars.get(1).getItems();
		assertTrue(horizontal[0].getSelection());

		// The third horizontal item gives alignment value 4, and only that item stays selected.
		click(toolbars.get(0), 2);
		assertEquals(4, text.getAlignment());
		assertTrue(horizontal[2].getSelection());
		assertFalse(horizontal[0].getSelection());
		click(toolbars.get(1), 0);
		assertEquals(8, text.getAlignment());
		assertTrue(vertical[0].getSelection());

		// Two undos return the starting value 1, with the first horizontal item selected again and
		// no vertical item.
		host.stack.undo();
		host.stack.undo();
		assertEquals(1, text.getAlignment());
		assertTrue(horizontal[0].getSelection());
		assertFalse(vertical[0].getSelection());
	}

	/** Clicks the toolbar's item at the index, as the user does (each item is 48 pixels wide). */
	private static void click(RoundedToolbar toolbar, int index) {
		Event event = new Event();
		// Aims at the middle of the item: index 2 gives x = 120, inside the item that spans 96 to
		// 144.
		event.x = 48 * index + 24;
		toolbar.notifyListeners(SWT.MouseUp, event);
	}

	/**
	 * Depth-first walk that adds every RoundedToolbar under the control.
	 */
	private static void find(Control control, List<RoundedToolbar> toolbars) {
		if (control instanceof RoundedToolbar) {
			toolbars.add((RoundedToolbar) control);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				find(child, toolbars);
			}
		}
	}
}
