/*
 * Tests FretboardChildLabelColorSection over two Notes through its first ColorChooserControl; show
 * returns the NoteMarkerCreationTool it is given, typed as that section. Choosing a colour sets
 * the override colour of every selected note and the default radio clears them. Each step undoes
 * separately, and the chooser reflects the notes after each one.
 */
package inspector.fretboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.Note;
import app.inspector.layout.ColorChooserControl;
import app.model.ContainerNode;
import app.test.SectionFixture;
import inspector.notemarker.NoteMarkerCreationTool;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LabelColorSectionTest {

	private static final RGB RED = new RGB(255, 0, 0);
	private static final RGB BLUE = new RGB(0, 0, 255);
	private static final RGB GREEN = new RGB(0, 128, 0);

	private final SectionFixture host = new SectionFixture();
	private final Note first = new Note();
	private final Note second = new Note();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Child 0 is the default radio and child 1 the own-colour radio; the last check is the colour
	 * button's colour.
	 */
	private void assertShows(ColorChooserControl chooser, boolean asDefault, boolean own, RGB color) {
		assertEquals(asDefault, ((Button) chooser.getControl().getChildren()[0]).getSelection());
		assertEquals(own, ((Button) chooser.getControl().getChildren()[1]).getSelection());
		assertEquals(color, chooser.getColorButton().getColor());
	}

	@Test
	void labelColourSetsAndClearsTheOverridesOfAllSelectedNotesAndUndoes() {
		// Both notes sit on a diagram filled GREEN, which the chooser shows while the notes have
		// no common override.
		ContainerNode diagram = new ContainerNode();
		diagram.setFillColor(GREEN);
		first.setContainerNode(diagram);
		second.setContainerNode(diagram);
		first.setOverrideColor(RED);
		FretboardChildLabelColorSection section = host.show(new NoteMarkerCreationTool(), first, second);
		ColorChooserControl chooser = section.controls.get(0);
		// RED on one note and no override on the other disagree, so neither radio is selected.
		assertShows(chooser, false, false, GREEN);

		chooser.getColorButton().choose(BLUE);
		assertEquals(BLUE, first.getOverrideColor());
		assertEquals(BLUE, second.getOverrideColor());
		assertShows(chooser, false, true, BLUE);

		SectionFixture.click((Button) chooser.getControl().getChildren()[0]);
		assertNull(first.getOverrideColor());
		assertNull(second.getOverrideColor());
		assertShows(chooser, true, false, GREEN);

		// The first undo reverses the default click and the second the chosen BLUE, each restoring
		// every note's earlier override.
		host.stack.undo();
		assertShows(chooser, false, true, BLUE);
		host.stack.undo();
		assertEquals(RED, first.getOverrideColor());
		assertNull(second.getOverrideColor());
		assertShows(chooser, false, false, GREEN);
	}

	@Test
	void ownColourMarkerGivesEveryNoteTheShownColour() {
		first.setOverrideColor(RED);
		second.setOverrideColor(RED);
		FretboardChildLabelColorSection section = host.show(new NoteMarkerCreationTool(), first, second);
		ColorChooserControl chooser = section.controls.get(0);
		assertShows(chooser, false, true, RED);
		SectionFixture.click((Button) chooser.getControl().getChildren()[0]);
		// With the overrides cleared, the button shows the note's own colour from getColor.
		assertShows(chooser, true, false, first.getColor());

		SectionFixture.click((Button) chooser.getControl().getChildren()[1]);
		// Clicking the own-colour radio gives every note the colour shown, here the first note's
		// getColor.
		assertEquals(first.getColor(), second.getOverrideColor());
		assertShows(chooser, false, true, first.getColor());
	}
}
