package app.inspector.command;

import org.eclipse.gef.commands.Command;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;

/**
 * Records changes to a {@link TableCombo} widget.
 * 
 */
public class TableComboSelectionCommand extends Command {

	/** The combo. */
	private final TableCombo combo;

	/** The undo index. */
	private final int undoIndex;

	/** The redo index. */
	private final int redoIndex;

	/** The redo on execute. */
	private final boolean redoOnExecute;

	/**
	 * Instantiates a new combo selection command.
	 * 
	 * @param combo
	 *            the combo
	 * @param undoIndex
	 *            the undo index
	 * @param redoIndex
	 *            the redo index
	 * @param redoOnExecute
	 *            the redo on execute
	 */
	public TableComboSelectionCommand(TableCombo combo, int undoIndex, int redoIndex, boolean redoOnExecute) {
		assert (combo != null);
		this.combo = combo;
		this.undoIndex = undoIndex;
		this.redoIndex = redoIndex;
		this.redoOnExecute = redoOnExecute;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {
		// When false, execute does nothing and the combo keeps its current selection.
		if (this.redoOnExecute) {
			redo();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo() {
		selectIndex(this.undoIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void redo() {
		selectIndex(this.redoIndex);
	}

	/**
	 * Select index.
	 * 
	 * @param index
	 *            the index
	 */
	private void selectIndex(int index) {

		// A true value lets a -1 index go on to select().
		boolean unsuppressed = ColourCommand.isUnsuppressed();
		if (this.combo.isDisposed()) {
			return;
		}
		// -1 clears the selection and stops there unless the flag is set.
		if (index == -1) {
			this.combo.clearSelection();
			if (!unsuppressed) {
				return;
			}
		}
		this.combo.select(index);
	}

}
