/*
 * Tests EnharmonicSection and NoteMarkerHost over two Notes. EnharmonicSection's combo lists
 * spellings of the notes' common pitch, and its fretboard button applies the spelling to the whole
 * fretboard. NoteMarkerHost's button opens a NoteMarkerDialog with a root check box. Each change
 * must reach both notes as one command, undo must restore models and widgets, and a model change
 * made directly must show in the widgets.
 */
package inspector.notemarker;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.Note;
import app.test.SectionFixture;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EnharmonicAndDialogTest {

	private final SectionFixture host = new SectionFixture();
	private final Note first = new Note();
	private final Note second = new Note();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Select alone sends no event, so the Selection event a user's pick would send is sent by
	 * hand.
	 */
	private static void choose(Combo combo, int index) {
		combo.select(index);
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void spellingIsChosenAppliedToTheFretboardResetAndUndone() {
		first.setPitch(1);
		second.setPitch(1);
		var section = host.show(new EnharmonicSection(), first, second);
		Combo combo = EnharmonicSection.getNameCombo(section);
		Button fretboard = EnharmonicSection.getFretboardButton(section);
		// For pitch 1 the combo offers Default and three spellings; index 1, Db, sets spelling -1,
		// and index 2, C#, sets 1.
		assertArrayEquals(new String[] { "Default", "Db", "C#", "B##" }, combo.getItems());
		assertEquals(0, combo.getSelectionIndex());

		choose(combo, 1);
		assertEquals(-1, first.getSpelling());
		assertEquals(-1, second.getSpelling());
		SectionFixture.click(fretboard);
		assertTrue(first.isFretboardSpelling() && second.isFretboardSpelling());
		assertEquals("Apply enharmonic to whole fretboard", host.stack.getUndoCommand().getLabel());

		// Choosing Default clears both the spelling and the fretboard flag in one command, as the
		// first undo below brings back both.
		choose(combo, 0);
		assertNull(first.getSpelling());
		assertFalse(first.isFretboardSpelling() || second.isFretboardSpelling());
		assertFalse(fretboard.getSelection());

		host.stack.undo();
		assertEquals(-1, second.getSpelling());
		assertTrue(second.isFretboardSpelling());
		assertTrue(fretboard.getSelection());
		assertEquals(1, combo.getSelectionIndex());
		host.stack.undo();
		assertFalse(first.isFretboardSpelling());
		assertFalse(fretboard.getSelection());
		host.stack.undo();
		assertNull(first.getSpelling());
		assertEquals(0, combo.getSelectionIndex());

		// a change made elsewhere shows in the combo
		first.setSpelling(1);
		second.setSpelling(1);
		assertEquals("C#", combo.getText());
	}

	@Test
	void differentSpellingsShowNoneAndNotesOfDifferentPitchOnlyDefault() {
		first.setPitch(1);
		second.setPitch(1);
		second.setSpelling(1);
		var section = host.show(new EnharmonicSection(), first, second);
		// Spellings none and 1 disagree, so nothing is selected, and the fretboard button stays
		// disabled until a spelling is chosen.
		assertEquals(-1, EnharmonicSection.getNameCombo(section).getSelectionIndex());
		assertFalse(EnharmonicSection.getFretboardButton(section).getEnabled());
		choose(EnharmonicSection.getNameCombo(section), 2);
		assertTrue(EnharmonicSection.getFretboardButton(section).getEnabled());
		assertEquals(1, first.getSpelling());

		first.setPitch(4);
		// With pitches 4 and 1 there is no common pitch, so only Default is left.
		assertArrayEquals(new String[] { "Default" }, EnharmonicSection.getNameCombo(section).getItems());
	}

	@Test
	void dialogOfTheHostAppliesTheRootChoiceAndFollowsUndo() {
		second.setRoot(true);
		var section = host.show(new NoteMarkerHost(), first, second);
		SectionFixture.click(NoteMarkerHost.getOpenButton(section));
		NoteMarkerDialog dialog = NoteMarkerHost.getDialog(section);
		Button root = NoteMarkerDialog.getRootButton(dialog);
		// Only the second note is root, so the box starts unchecked.
		assertFalse(root.getSelection());

		SectionFixture.click(root);
		assertTrue(first.isRoot() && second.isRoot());
		assertEquals("Set root note", host.stack.getUndoCommand().getLabel());
		host.stack.undo();
		assertFalse(first.isRoot());
		assertTrue(second.isRoot());
		assertFalse(root.getSelection());
		host.stack.redo();
		// After redo the box is checked again, following the notes.
		assertTrue(root.getSelection());

		dialog.close();
		assertTrue(root.isDisposed());
		// the closed dialog no longer follows the notes
		first.setRoot(true);
	}
}
