/*
 * Tests three note-marker sections over two Notes, each driven through the first widget of its
 * type in the fixture's shell. The octave check box sets the toggled flag, the outline check box
 * sets the visible flag, and a TableCombo sets the marker shape from ShapeKind. Each change must
 * reach both notes as one undoable command, and values the notes disagree on show as unchecked or
 * unselected.
 */
package inspector.notemarker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.Note;
import app.test.SectionFixture;

import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NoteMarkerSectionsTest {

	private final SectionFixture host = new SectionFixture();
	private final Note first = new Note();
	private final Note second = new Note();

	@AfterEach
	void close() {
		host.flush();
		host.close();
	}

	@Test
	void octaveNumberIsShownOnAllSelectedAndUndone() {
		second.setToggled(true);
		host.show(new NoteMarkerOctaveSection(), first, second);
		Button button = host.find(Button.class);
		// Only the second note is toggled, so the box shows unchecked.
		assertFalse(button.getSelection());

		SectionFixture.click(button);
		assertTrue(first.isToggled() && second.isToggled());
		host.stack.undo();
		assertFalse(first.isToggled());
		assertTrue(second.isToggled());
		assertFalse(button.getSelection());
	}

	@Test
	void outlineIsHiddenOnAllSelectedAndUndone() {
		host.show(new NoteMarkerOutlineSection(), first, second);
		Button button = host.find(Button.class);
		// Notes are visible by default, so the outline box starts checked.
		assertTrue(button.getSelection());

		SectionFixture.click(button);
		assertFalse(first.isVisible() || second.isVisible());
		host.stack.undo();
		assertTrue(first.isVisible() && second.isVisible());
		assertTrue(button.getSelection());
	}

	@Test
	void shapeComboShowsTheCommonShapeSetsItAndFollowsChanges() {
		second.setMarkerShape(ShapeKind.X.getShape());
		host.show(new NoteMarkerShapeSection(), first, second);
		TableCombo combo = host.find(TableCombo.class);
		// Table rows follow ShapeKind order, so a row index is a ShapeKind ordinal.
		assertEquals(ShapeKind.values().length, combo.getTable().getItemCount());
		assertEquals("Inverted triangle", combo.getTable().getItem(ShapeKind.INVERTED_TRIANGLE.ordinal()).getText());
		assertEquals(-1, combo.getSelectionIndex());

		combo.select(ShapeKind.DIAMOND.ordinal());
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals(ShapeKind.DIAMOND.getShape(), first.getMarkerShape());
		assertEquals(ShapeKind.DIAMOND.getShape(), second.getMarkerShape());

		host.stack.undo();
		host.flush();
		assertEquals(ShapeKind.X.getShape(), second.getMarkerShape());
		// CIRCLE is the shape of a new note.
		assertEquals(ShapeKind.CIRCLE.getShape(), first.getMarkerShape());
		assertEquals(-1, combo.getSelectionIndex());

		second.setMarkerShape(ShapeKind.CIRCLE.getShape());
		// The combo follows a direct model change once the display queue has run; both notes are
		// now CIRCLE.
		host.flush();
		assertEquals(ShapeKind.CIRCLE.ordinal(), combo.getSelectionIndex());
	}
}
