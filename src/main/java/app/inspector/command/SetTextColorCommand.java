package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the text color
 * 
 */

class SetTextColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the text color command.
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
	SetTextColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Read first; undo depends on this value being captured before the change.
		oldColour = ((ContainerNode) getTarget()).getTextColor();
		((ContainerNode) getTarget()).setTextColor(newColour);
		// Keeps the button showing the colour the model holds.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setTextColor(oldColour);
		// Resets the model and then the button to the saved colour.
		applyColour(oldColour);
	}
}
