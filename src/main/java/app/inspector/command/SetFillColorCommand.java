package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the fill color
 * 
 */
class SetFillColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the fill color command.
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
	SetFillColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// Taken before the setter runs so undo can put back the earlier fill.
		oldColour = ((ContainerNode) getTarget()).getFillColor();
		((ContainerNode) getTarget()).setFillColor(newColour);
		// Keeps the fill button in step with the model.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setFillColor(oldColour);
		// Puts back the colour captured by the last execute.
		applyColour(oldColour);
	}

}
