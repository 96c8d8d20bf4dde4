package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the trailing color
 * 
 */
class SetTrailingColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the trailing color command.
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
	SetTrailingColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Captured on every execute, so a redo records the colour that was current at that moment.
		oldColour = ((ContainerNode) getTarget()).getTrailingColor();
		((ContainerNode) getTarget()).setTrailingColor(newColour);
		// Keeps the button showing the same colour the model now holds.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setTrailingColor(oldColour);
		// Restores the model and the button together.
		applyColour(oldColour);
	}
}
