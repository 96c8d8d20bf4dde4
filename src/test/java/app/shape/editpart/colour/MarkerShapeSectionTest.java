/*
 * Drives MarkerShapeSection over two FretboardElements through its TableCombo, whose selection
 * index is a MarkerShape ordinal. A pick sets that shape's predicates on both elements, undo
 * restores them, and a model change shows in the combo once the display queue has run.
 */
package app.shape.editpart.colour;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.fretboard.model.element.FretboardElement;
import app.test.SectionFixture;

import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MarkerShapeSectionTest {

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		// Runs what the section left queued on the shared display before the shell is disposed.
		host.flush();
		host.close();
	}

	@Test
	void markerShapeIsSetOnAllSelectedUndoneAndFollowed() {
		FretboardElement first = new FretboardElement();
		FretboardElement second = new FretboardElement();
		host.show(new MarkerShapeSection(), first, second);
		TableCombo combo = host.find(TableCombo.class);
		assertEquals(MarkerShape.CIRCLE.ordinal(), combo.getSelectionIndex());

		combo.select(MarkerShape.HOLLOW_SQUARE.ordinal());
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals(MarkerShape.HOLLOW_SQUARE.getPredicates(), first.getPredicates());
		assertEquals(MarkerShape.HOLLOW_SQUARE.getPredicates(), second.getPredicates());

		host.stack.undo();
		host.flush();
		assertEquals(MarkerShape.CIRCLE.getPredicates(), second.getPredicates());
		assertEquals(MarkerShape.CIRCLE.ordinal(), combo.getSelectionIndex());

		first.setPredicates(MarkerShape.SQUARE.getPredicates());
		host.flush();
		// First is now SQUARE and second CIRCLE, so no shape is common and nothing is selected.
		assertEquals(-1, combo.getSelectionIndex());
	}
}
