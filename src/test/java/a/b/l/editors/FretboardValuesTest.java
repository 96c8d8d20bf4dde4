/*
 * Tests for the sections that take a typed value and apply it with a button. The octave range text
 * and the fret count must be set on every selected diagram and be undoable. Bad input must execute
 * nothing, and the fret field must follow undo. A reset section must restore the defaults in one
 * undoable step.
 */
package a.b.l.editors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.model.ContainerNode;
import app.test.SectionFixture;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FretboardValuesTest {

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Types the entry, then fires Selection on the second child of the text's parent, which is the
	 * apply button beside the field in these sections.
	 */
	private static void apply(Text text, String entry) {
		text.setText(entry);
		((Button) text.getParent().getChildren()[1]).notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Compares octave sets without regard to stored order; the clone leaves the model's array
	 * untouched.
	 */
	private static Integer[] sorted(Integer[] values) {
		Integer[] copy = values.clone();
		Arrays.sort(copy);
		return copy;
	}

	@Test
	void octaveRangesAreSetOnAllSelectedDiagramsAndUndone() {
		var section = host.show(new RangeInputSection(), first, second);
		var text = RangeInputSection.getRangeText(section);
		// The range 1-3 expands to 1, 2, 3, and 5 is added, giving four octaves on both diagrams.
		apply(text, "1-3,5");
		assertArrayEquals(new Integer[] { 1, 2, 3, 5 }, sorted(first.getOctaves()));
		assertArrayEquals(new Integer[] { 1, 2, 3, 5 }, sorted(second.getOctaves()));
		host.stack.undo();
		assertArrayEquals(ContainerNode.DEFAULT_OCTAVES, first.getOctaves());
	}

	@Test
	void malformedRangesChangeNothing() {
		var section = host.show(new RangeInputSection(), first);
		var text = RangeInputSection.getRangeText(section);
		// Two dashes in one range, and a non-number, are both rejected before any command runs, so
		// the stack has nothing to undo.
		apply(text, "1-2-3");
		apply(text, "x");
		assertFalse(host.stack.canUndo());
		assertArrayEquals(ContainerNode.DEFAULT_OCTAVES, first.getOctaves());
	}

	@Test
	void fretCountIsCheckedAgainstTheRangeAndApplied() {
		var section = host.show(new ValueEditSection(), first, second);
		var text = ValueEditSection.getTextField(section);
		var apply = ValueEditSection.getApplyButton(section);
		// The field shows the shared default of 12, and apply stays off while the text equals the
		// current value.
		assertEquals("12", text.getText());
		assertFalse(apply.getEnabled());

		// the limit state is judged on the new value, not on the last accepted one
		text.setText("x");
		text.setText("30");
		assertFalse(ValueEditSection.getLimitState(section).isSet());
		text.setText("20");
		assertTrue(apply.getEnabled());
		assertTrue(ValueEditSection.getLimitState(section).isSet());
		// MAX_FRETS itself is refused: apply is off and the limit state is cleared. The edit state
		// stays set because the text still differs from the current count.
		text.setText(String.valueOf(ValueEditSection.MAX_FRETS));
		assertFalse(apply.getEnabled());
		assertFalse(ValueEditSection.getLimitState(section).isSet());
		assertTrue(ValueEditSection.getEditState(section).isSet());

		text.setText("20");
		apply.notifyListeners(SWT.Selection, new Event());
		assertEquals(20, first.getFretCount());
		assertEquals(20, second.getFretCount());
		host.stack.undo();
		assertEquals(12, first.getFretCount());
		assertEquals(12, second.getFretCount());
		// the field follows the undo, so the count can be applied again
		assertEquals("12", text.getText());
		text.setText("20");
		assertTrue(apply.getEnabled());
	}

	@Test
	void resetPutsTheFretboardBackToItsDefaultsUndoably() {
		first.setFretCount(20);
		second.setOctaves(new Integer[] { 2, 3 });
		var section = host.show(new FretboardSection(), first, second);
		// A second section on the second diagram alone shows whether a reset made through the
		// first section reaches other views.
		var octaves = RangeInputSection.getRangeText(host.show(new RangeInputSection(), second));
		SectionFixture.click(FretboardSection.getResetButton(section));
		assertEquals(ContainerNode.DEFAULT_FRET_COUNT, first.getFretCount());
		assertArrayEquals(ContainerNode.DEFAULT_OCTAVES, second.getOctaves());
		// The default octaves show as "1"; after the undo the stored 2 and 3 show as "2,3".
		assertEquals("1", octaves.getText());
		host.stack.undo();
		assertEquals(20, first.getFretCount());
		assertArrayEquals(new Integer[] { 2, 3 }, second.getOctaves());
		assertEquals("2,3", octaves.getText());
	}
}
