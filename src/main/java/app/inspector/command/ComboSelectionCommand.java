package app.inspector.command;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Combo;

/**
 * Records changes to a {@link org.eclipse.swt.widgets.Combo} widget.
 * 
 */
public class ComboSelectionCommand extends Command {

	/** The combo. */
	private final Combo combo;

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
	public ComboSelectionCommand(Combo combo, int undoIndex, int redoIndex, boolean redoOnExecute) {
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
		// When false, execute changes nothing; the combo is assumed to already show the new
		// selection.
		if (redoOnExecute) {
			redo();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo() {
		selectIndex(undoIndex);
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
		// Sampled before the disposed check; it decides whether a -1 index goes on to select().
		final boolean unsuppressed = ColourCommand.isUnsuppressed();
		if (this.combo.isDisposed()) {
			return;
		}
		// -1 clears the selection; unless the flag is set, nothing is then selected.
		if (index == -1) {
			this.combo.clearSelection();
			if (!unsuppressed) {
				return;
			}
		}
		this.combo.select(index);
	}

}
