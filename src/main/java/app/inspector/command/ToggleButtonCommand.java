package app.inspector.command;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Button;

/**
 * Toggles the button state.
 * 
 */
public final class ToggleButtonCommand extends Command {

	/** The selection state after execute. */
	private Boolean executedState;

	/** The toggle on execute. */
	private final boolean toggleOnExecute;

	/** The button. */
	private final Button button;

	/**
	 * Instantiates a new toggle button command.
	 * 
	 * @param button
	 *            the button
	 */
	public ToggleButtonCommand(Button button) {
		this(button, false);
	}

	/**
	 * Instantiates a new toggle button command.
	 * 
	 * @param button
	 *            the button
	 * @param toggleOnExecute
	 *            the toggle on execute
	 */
	public ToggleButtonCommand(final Button button, boolean toggleOnExecute) {
		assert (button != null);
		this.button = button;
		this.toggleOnExecute = toggleOnExecute;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {

		// A disposed button is neither toggled nor read, as in undo and redo.
		if (this.button.isDisposed()) {
			return;
		}
		if (this.toggleOnExecute) {
			this.button.setSelection(!this.button.getSelection());
		}
		// The state after execute is saved, so redo sets it again and undo sets its opposite.
		this.executedState = this.button.getSelection();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo() {
		if (this.button.isDisposed()) {
			return;
		}
		// Throws if execute has not run yet, because executedState is still null.
		this.button.setSelection(!this.executedState);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void redo() {
		if (!this.button.isDisposed()) {
			this.button.setSelection(this.executedState);
		}
	}
}
