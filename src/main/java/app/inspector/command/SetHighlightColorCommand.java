package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the highlight color
 * 
 */
class SetHighlightColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the highlight color command.
	 * 
	 * @param name
	 *            the name
	 * @param colorTarget
	 *            the color target
	 * @param color
	 *            the color
	 * @param button
	 *            the button
	 */
	SetHighlightColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Captured before the setter so undo restores the earlier highlight.
		oldColour = ((ContainerNode) getTarget()).getHighlightColor();
		((ContainerNode) getTarget()).setHighlightColor(newColour);
		// Refreshes the button after the model so both agree.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setHighlightColor(oldColour);
		// Undo puts the captured colour back into both the model and the button.
		applyColour(oldColour);
	}
}
