package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.inspector.section.BasePropertySection;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/**
 * Toggles the recently choosen colors.
 * 
 */

class ToggleRecentColorsCommand extends ColourCommand {

	/** The owning factory. */
	final KeyedColourCommandFactory factory;

	/**
	 * Instantiates a new toggle colors command.
	 * 
	 * @param factory
	 *            the owning factory
	 * @param name
	 *            the name
	 * @param colorTarget
	 *            the color target
	 * @param color
	 *            the color
	 * @param button
	 *            the button
	 */
	ToggleRecentColorsCommand(final KeyedColourCommandFactory factory, String name, ContainerNode colorTarget, RGB color, ColorButtonControl button) {
		// The factory is kept only so its target can choose which colour slot this command reads
		// and writes.
		super(name, colorTarget, color, button);
		this.factory = factory;
	}

	@Override
	public void execute() {
		// Sampled before execute changes anything, so only the flag as it was on entry decides the
		// increment.
		final boolean unsuppressed = ColourCommand.isUnsuppressed();

		// The previous colour is read from the factory's slot so undo restores that same slot.
		oldColour = ((ContainerNode) getTarget()).getColor(this.factory.target);
		((ContainerNode) getTarget()).setColor(this.factory.target, newColour);

		applyColour(newColour);

		// Each unsuppressed execute adds one to the section state; undo does not take it back.
		if (unsuppressed) {
			BasePropertySection.setState(BasePropertySection.getState() + 1);
		}
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setColor(this.factory.target, oldColour);
		// Restores the slot and the button to the captured colour.
		applyColour(oldColour);
	}
}
