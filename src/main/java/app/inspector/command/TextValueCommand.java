package app.inspector.command;

import app.base.command.AbstractCommand;
import app.inspector.section.ControlHolder;
import app.model.TextElement;

/**
 * Base class for all commands that deal with setting text values.
 * 
 */

public abstract class TextValueCommand extends AbstractCommand {

	/** The holder. */
	private final ControlHolder holder;

	/** The new text. */
	protected final String newText;

	/** The previous text. */
	protected String previousText;

	/**
	 * Instantiates a new text command.
	 * 
	 * @param name
	 *            the name
	 * @param textTarget
	 *            the text target
	 * @param newText
	 *            the new text
	 * @param controlHolder
	 *            the control holder
	 */
	protected TextValueCommand(String name, TextElement textTarget, String newText, ControlHolder controlHolder) {
		super(name, textTarget);
		this.newText = newText;
		this.holder = controlHolder;
	}

	/**
	 * Apply text.
	 * 
	 * @param newText
	 *            the new text
	 */
	protected final void applyText(String newText) {
		// With no holder, only the model is updated and no widget is touched.
		if (this.holder == null) {
			return;
		}
		// Avoids calling into a control that has already been disposed.
		if (this.holder.getControl().isDisposed()) {
			return;
		}

		this.holder.setText(newText, true);
	}

	/**
	 * Can execute.
	 * 
	 * @return true, if successful
	 */
	@Override
	public boolean canExecute() {
		// A null new text means the command never runs.
		return this.newText != null;
	}

	/**
	 * Can undo.
	 * 
	 * @return true, if successful
	 */
	@Override
	public boolean canUndo() {
		// Undo is allowed only after execute has captured a non-null earlier text.
		return this.previousText != null;
	}

}
