package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the leading color
 * 
 */

class SetLeadingColorCommand extends ColourCommand {

	/**
	 * Instantiates a new sets the leading color command.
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
	SetLeadingColorCommand(String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		super(name, colorTarget, color, button);
	}

	@Override
	public void execute() {
		// The previous colour must be read before the setter runs; reading it afterwards would
		// make undo restore the new colour.
		oldColour = ((ContainerNode) getTarget()).getLeadingColor();
		((ContainerNode) getTarget()).setLeadingColor(newColour);
		// The model is updated first, then the button is repainted to match it.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setLeadingColor(oldColour);
		// Undo restores both the model value and the button, so the two stay in step.
		applyColour(oldColour);
	}

}
