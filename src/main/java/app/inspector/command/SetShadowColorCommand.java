package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the shadow color
 * 
 */

class SetShadowColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the shadow color command.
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
	SetShadowColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Must come before the setter, otherwise undo would restore the new colour.
		oldColour = ((ContainerNode) getTarget()).getShadowColor();
		((ContainerNode) getTarget()).setShadowColor(newColour);
		// The button is repainted to match the model.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setShadowColor(oldColour);
		// Restores the model and the button to the captured colour.
		applyColour(oldColour);
	}
}
