package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the outline color
 * 
 */

class SetOutlineColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the outline color command.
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
	SetOutlineColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Read before the change so undo has the earlier outline colour to restore.
		oldColour = ((ContainerNode) getTarget()).getOutlineColor();
		((ContainerNode) getTarget()).setOutlineColor(newColour);
		// Keeps the button showing the same colour as the model.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setOutlineColor(oldColour);
		// Restores the captured colour in the model and on the button.
		applyColour(oldColour);
	}
}
