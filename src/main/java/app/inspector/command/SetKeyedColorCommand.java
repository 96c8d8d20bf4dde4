package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.inspector.section.ColorContext;
import app.model.ContainerNode;
import app.model.PreferenceKey;

import org.eclipse.swt.graphics.RGB;

/**
 * Sets the keyed color
 * 
 */

class SetKeyedColorCommand extends ColourCommand {

	/** The key. */
	PreferenceKey key;

	/** The owning factory. */
	final IntervalColourCommandFactoryImpl factory;

	/**
	 * Instantiates a new sets the keyed color command.
	 * 
	 * @param intervalColourCommandFactoryImpl
	 *            the owning factory
	 * @param name
	 *            the name
	 * @param colorTarget
	 *            the color target
	 * @param color
	 *            the color
	 * @param button
	 *            the button
	 * @param colorContext
	 *            the color context
	 */
	SetKeyedColorCommand(IntervalColourCommandFactoryImpl intervalColourCommandFactoryImpl, String name, ContainerNode colorTarget, RGB color, 
			final ColorButtonControl button, ColorContext colorContext) {
		super(name, colorTarget, color, button);
		this.factory = intervalColourCommandFactoryImpl;
		// The key is copied once here, so later changes to the context do not affect this command.
		key = colorContext.getKey();
	}

	@Override
	public void execute() {
		// The old colour is read under the same key that is then written, so undo touches only
		// that one entry.
		oldColour = ((ContainerNode) getTarget()).getKeyedColor(this.key);
		((ContainerNode) getTarget()).setColor(this.key, newColour);
		// The button is updated after the model so both show the new colour.
		applyColour(newColour);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setColor(this.key, oldColour);
		// Writes the captured colour back under the same key and repaints the button.
		applyColour(oldColour);
	}

}
