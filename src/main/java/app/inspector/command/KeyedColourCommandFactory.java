/*
 * Produces colour commands labelled with the constructor's key: createCommand casts the
 * ActionTarget to ContainerNode and delegates to createColourCommand, which builds a
 * ToggleRecentColorsCommand.
 */
package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ActionTarget;
import app.model.ColourTargetKind;
import app.model.ContainerNode;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.RGB;

/**
 * Factory returning a {@link ColourCommand} whose label is the key given to
 * the class constructor.
 */
public class KeyedColourCommandFactory implements ColourCommandFactory {
	protected final ColourTargetKind target;
	private final String key;
	
	public KeyedColourCommandFactory(final String key, final ColourTargetKind target) {
		this.key = key;
		this.target = target;
	}
	
	public ColourCommand createColourCommand(final ContainerNode target, final RGB colourValue, final ColorButtonControl colourControl) {
		// The ContainerNode parameter shadows the ColourTargetKind field of the same name, so the
		// node is what this line passes to the command.
		return new ToggleRecentColorsCommand(this, key, target, colourValue, colourControl);
	}
	
	@Override
	public Command createCommand(final ActionTarget target, final RGB newColour, final ColorButtonControl colourControl) {
		return createColourCommand((ContainerNode) target, newColour, colourControl);
	}
}
