package app.inspector.command;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Button;

/**
 * Records turning on one radio button and turning off another. The two radio buttons must be in the same group.
 * 
 */
public final class ButtonPairSelectionCommand extends Command {

	/** The first button. */
	private final Button firstButton;

	/** The second button. */
	private final Button secondButton;

	/** The select first. */
	private final boolean selectFirst;

	/**
	 * Instantiates a new button pair selection command.
	 * 
	 * @param buttonOn
	 *            the button on
	 * @param buttonOff
	 *            the button off
	 */
	public ButtonPairSelectionCommand(Button buttonOn, Button buttonOff) {
		// With selectFirst false, execute does nothing and only undo and redo change the buttons.
		this(buttonOn, buttonOff, false);
	}

	/**
	 * Instantiates a new button pair selection command.
	 * 
	 * @param buttonOn
	 *            the button on
	 * @param buttonOff
	 *            the button off
	 * @param selectFirst
	 *            the select first
	 */
	public ButtonPairSelectionCommand(final Button buttonOn, final Button buttonOff, final boolean selectFirst) {
		this.firstButton = buttonOn;
		this.secondButton = buttonOff;
		this.selectFirst = selectFirst;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void execute() {
		// When both are the same button, nothing changes, since setting one would undo the other.
		if (!selectFirst || (this.firstButton == this.secondButton)) {
			return;
		}
		// A null or disposed button is skipped on its own; the other button can still be changed.
		if ((this.firstButton != null) && (!this.firstButton.isDisposed())) {
			this.firstButton.setSelection(true);
		}
		if (this.secondButton == null) {
			return;
		}
		if (this.secondButton.isDisposed()) {
			return;
		}

		this.secondButton.setSelection(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undo() {
		// Reverses execute: first is turned off and second is turned on.
		if (this.firstButton == this.secondButton) {
			return;
		}
		if ((this.firstButton != null) && (!this.firstButton.isDisposed())) {
			this.firstButton.setSelection(false);
		}
		if (this.secondButton == null) {
			return;
		}
		if (this.secondButton.isDisposed()) {
			return;
		}
		this.secondButton.setSelection(true);
	}

	/**
	 * Redo.
	 */
	@Override
	public void redo() {
		if (this.firstButton == this.secondButton) {
			return;
		}
		// Redo clears the second button before it selects the first.
		if ((this.secondButton != null) && (!this.secondButton.isDisposed())) {
			this.secondButton.setSelection(false);
		}
		if (this.firstButton == null) {
			return;
		}
		if (this.firstButton.isDisposed()) {
			return;
		}
		this.firstButton.setSelection(true);
	}
}
