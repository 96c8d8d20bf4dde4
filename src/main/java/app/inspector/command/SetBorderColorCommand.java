package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the border color
 * 
 */
class SetBorderColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the border color command.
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
	SetBorderColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Read before overwriting; this saved value is all that undo has to restore.
		oldColour = ((ContainerNode) getTarget()).getBorderColor();
		((ContainerNode) getTarget()).setBorderColor(newColour);
		// The button is refreshed after the model so both show the new colour.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setBorderColor(oldColour);
		// Undo resets the model and the button to the captured colour.
		applyColour(oldColour);
	}

}
