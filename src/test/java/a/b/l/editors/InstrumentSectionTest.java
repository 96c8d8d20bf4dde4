/*
 * Tests the layout picker of the instrument section. It has a navigation bar of categories and a
 * gallery of layouts, and the test shows it for two diagrams. A double-click on a gallery item
 * sets that layout on every diagram as one undoable command, and the gallery selection follows it.
 */
package a.b.l.editors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;
import app.model.instrument.Layout;
import app.test.SectionFixture;

import org.eclipse.nebula.widgets.gallery.GalleryItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InstrumentSectionTest {

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void doubleClickOnALayoutSetsItOnTheSelectedDiagramsAndUndoes() {
		var picker = InstrumentSection.getPicker(host.show(new InstrumentSection(), first, second));
		// Item 0 of the bar is the root entry; the gallery starts with GUITAR_6 selected, the
		// current layout of both diagrams.
		assertEquals(InspectorMessages.InstrumentSection_rootNavigationBar, picker.bar.getItem(0).getText());
		assertEquals(Layout.GUITAR_6, picker.find(picker.gallery.getSelection()[0]));

		// Bar item 2 filters the gallery to one Bass group, which holds no selection because the
		// current layout is not in it.
		ToolItem bass = picker.bar.getItem(2);
		bass.setSelection(true);
		bass.notifyListeners(SWT.Selection, new Event());
		GalleryItem[] groups = picker.gallery.getItems();
		assertEquals(1, groups.length);
		assertEquals("Bass", groups[0].getText());
		assertEquals(0, picker.gallery.getSelection().length);

		// The gallery reports a double-click as DefaultSelection carrying the item; item 1 of the
		// Bass group is BASS_5.
		Event doubleClick = new Event();
		doubleClick.item = groups[0].getItems()[1];
		picker.gallery.notifyListeners(SWT.DefaultSelection, doubleClick);
		assertEquals(Layout.BASS_5, first.getInstrumentLayout());
		assertEquals(Layout.BASS_5, second.getInstrumentLayout());
		assertArrayEquals(new GalleryItem[] { groups[0].getItems()[1] }, picker.gallery.getSelection());

		host.stack.undo();
		assertEquals(Layout.GUITAR_6, first.getInstrumentLayout());
		assertEquals(Layout.GUITAR_6, second.getInstrumentLayout());
		// The bass group is still shown after the undo, and GUITAR_6 is not in it, so nothing is
		// selected.
		assertEquals(0, picker.gallery.getSelection().length);
	}
}
