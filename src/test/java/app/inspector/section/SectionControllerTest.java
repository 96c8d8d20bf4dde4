/*
 * Checks that the style toolbar of a section controller, shown for a text element and a container
 * node, sets each toggled style on both. The items reflect the styles already set, and each click
 * is undone separately.
 */
package app.inspector.section;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.ContainerNode;
import app.model.TextElement;
import app.test.SectionFixture;

import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SectionControllerTest {

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void styleItemsSetEverySelectedTextElementAndUndo() {
		TextElement text = new TextElement();
		text.setStyle(TextElement.BOLD, true);
		ContainerNode diagram = new ContainerNode();
		host.show(new SectionController(), text, diagram);
		RoundedToolbar toolbar = host.find(RoundedToolbar.class);
		RoundedToolItem[] items = toolbar.getItems();
		// Bold is set before showing, so item 0 starts selected; item 1 is read as italic and item
		// 4 as subscript.
		assertTrue(items[0].getSelection());
		assertFalse(items[1].getSelection());

		click(toolbar, 1);
		click(toolbar, 4);
		// The container node is checked as a TextElement too, and each style must be set on both
		// models.
		for (TextElement model : new TextElement[] { text, diagram }) {
			assertTrue(model.getStyle(TextElement.ITALIC));
			assertTrue(model.getStyle(TextElement.SUBSCRIPT));
		}
		assertTrue(items[1].getSelection());
		assertTrue(items[4].getSelection());

		// Two clicks made two commands, so two undos clear both styles, while the bold set before
		// showing stays.
		host.stack.undo();
		host.stack.undo();
		assertFalse(diagram.getStyle(TextElement.ITALIC));
		assertFalse(text.getStyle(TextElement.SUBSCRIPT));
		assertTrue(text.getStyle(TextElement.BOLD));
		assertFalse(items[1].getSelection());
		assertFalse(items[4].getSelection());
	}

	/** Clicks the toolbar's item at the index, as the user does (each item is 24 pixels wide). */
	private static void click(RoundedToolbar toolbar, int index) {
		Event event = new Event();
		// For index 1 this gives x = 24 + 12 = 36, the middle of the item's cell.
		event.x = 24 * index + 12;
		toolbar.notifyListeners(SWT.MouseUp, event);
	}
}
