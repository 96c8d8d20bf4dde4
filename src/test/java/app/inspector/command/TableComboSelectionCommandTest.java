/*
 * Checks that a selection command on a table combo moves the combo between an undo index and a
 * redo index as the fixture's command stack executes, undoes and redoes it. The combo is filled
 * through a viewer with three items, so indexes 0 to 2 are valid, and -1 means no selection.
 */
package app.inspector.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.test.SectionFixture;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.tablecomboviewer.TableComboViewer;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.SWT;
import org.junit.jupiter.api.Test;

class TableComboSelectionCommandTest {

	@Test
	void selectsTheUndoAndRedoIndexes() {
		try (SectionFixture host = new SectionFixture()) {
			TableComboViewer viewer = new TableComboViewer(host.shell, SWT.READ_ONLY);
			viewer.setContentProvider(ArrayContentProvider.getInstance());
			viewer.setInput(new String[] { "a", "b", "c" });
			TableCombo combo = viewer.getTableCombo();

			// With the fourth argument true, executing applies the redo index 2 at once, which the
			// first assertion checks. Undo then goes back to 0 and redo returns to 2.
			host.stack.execute(new TableComboSelectionCommand(combo, 0, 2, true));
			assertEquals(2, combo.getSelectionIndex());
			host.stack.undo();
			assertEquals(0, combo.getSelectionIndex());
			host.stack.redo();
			assertEquals(2, combo.getSelectionIndex());

			// without redo on execute the combo keeps its selection; undo to -1 clears it
			host.stack.execute(new TableComboSelectionCommand(combo, -1, 1, false));
			assertEquals(2, combo.getSelectionIndex());
			host.stack.undo();
			assertEquals(-1, combo.getSelectionIndex());
		}
	}
}
