/*
 * Base for undoable colour changes on an action target: subclasses store the previous colour in
 * oldColour during execute, write the new colour to the model, and show it on an optional colour
 * button through applyColour.
 */
package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.base.command.AbstractCommand;
import app.model.ActionTarget;

import org.eclipse.swt.graphics.RGB;

public abstract class ColourCommand extends AbstractCommand {
	private final ColorButtonControl colourTarget;
	protected final RGB newColour;
	protected RGB oldColour;
	private static boolean suppressed;
	
	static {
		// Runs once when the class is initialised; since the flag starts false, this leaves
		// suppression on for every instance until setSuppressed(false) is called.
		if (isUnsuppressed()) {
			setSuppressed(true);
		}
	}
	
	protected ColourCommand(final String label, final ActionTarget target, final RGB newColour, final ColorButtonControl colourTarget) {
		super(label, target);
		this.newColour = newColour;
		this.colourTarget = colourTarget;
	}
	
	protected void applyColour(final RGB colour) {
		// A null control or a disposed button is skipped, because SWT does not allow a disposed
		// widget to be updated.
		if ((colourTarget == null) || colourTarget.getButton().isDisposed()) return;
		colourTarget.setColor(colour);
	}
	
	@Override
	public boolean canExecute() {
		return newColour != null;
	}
	
	public boolean canUndo() {
		// Stays false until execute has stored a non-null previous colour.
		return oldColour != null;
	}
	
	public static void setSuppressed(final boolean suppressed) {
		ColourCommand.suppressed = suppressed;
	}
	
	public static boolean isSuppressed() {
		return suppressed;
	}
	
	public static boolean isUnsuppressed() {
		return !isSuppressed();
	}
}
