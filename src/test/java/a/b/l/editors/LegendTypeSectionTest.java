/*
 * Tests the legend type sections. Each shows a mode combo over two diagrams, and choosing an entry
 * sets that legend's mode on both diagrams. Undo and redo move the models and the combo text
 * together. Differing modes show an empty combo, and undo returns each diagram to its own mode.
 */
package a.b.l.editors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.model.ContainerNode;
import app.model.Mode;
import app.test.SectionFixture;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LegendTypeSectionTest {

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Depth-first search for the first Combo under the parent; null when there is none.
	 */
	private Combo combo(Composite parent) {
		for (Control child : parent.getChildren()) {
			Combo found = child instanceof Combo ? (Combo) child : child instanceof Composite ? combo((Composite) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Combo.select sends no event in SWT, so the test fires Selection itself, as a user choice
	 * would.
	 */
	private void choose(Combo combo, String label) {
		combo.select(combo.indexOf(label));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void legend2RowSetsTheModeOnAllSelectedDiagramsAndUndoes() {
		first.getLegend2().setMode(Mode.FINGERING);
		second.getLegend2().setMode(Mode.FINGERING);
		host.show(new Legend2TypeSection(), first, second);
		Combo combo = combo(host.shell);
		assertArrayEquals(new String[] { "None", "Notes", "Intervals", "Fingerings", "Custom" }, combo.getItems());
		assertEquals("Fingerings", combo.getText());

		choose(combo, "Intervals");
		assertEquals(Mode.INTERVAL, first.getLegend2().getMode());
		assertEquals(Mode.INTERVAL, second.getLegend2().getMode());
		// Only the second legend changes; the first keeps its default NOTE_NAME.
		assertEquals(Mode.NOTE_NAME, first.getLegend1().getMode());

		host.stack.undo();
		assertEquals(Mode.FINGERING, first.getLegend2().getMode());
		assertEquals(Mode.FINGERING, second.getLegend2().getMode());
		assertEquals("Fingerings", combo.getText());
		// Redo applies the change again, and the combo text follows it.
		host.stack.redo();
		assertEquals(Mode.INTERVAL, second.getLegend2().getMode());
		assertEquals("Intervals", combo.getText());
	}

	@Test
	void mixedLegendsShowNoModeAndUndoEachToItsOwn() {
		// The first diagram keeps the default NOTE_NAME and the second gets CUSTOM, so the combo
		// has no common mode to show.
		second.getLegend1().setMode(Mode.CUSTOM);
		host.show(new Legend1TypeSection(), first, second);
		Combo combo = combo(host.shell);
		assertEquals("", combo.getText());

		choose(combo, "None");
		assertEquals(Mode.NONE, first.getLegend1().getMode());
		assertEquals(Mode.NONE, second.getLegend1().getMode());
		assertEquals("None", combo.getText());

		host.stack.undo();
		assertEquals(Mode.NOTE_NAME, first.getLegend1().getMode());
		assertEquals(Mode.CUSTOM, second.getLegend1().getMode());
		assertEquals("", combo.getText());
	}
}
