/*
 * Builds interval-colour commands for a ContainerNode, taking the colour button from the context's
 * page and also passing the context itself to the command.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.inspector.section.ColorContext;
import app.model.ContainerNode;
import app.model.TextElement;

import org.eclipse.swt.graphics.RGB;

/**
 * Default implementation of {@link IntervalColourCommandFactory}.
 */
class IntervalColourCommandFactoryImpl implements IntervalColourCommandFactory {
	public ColourCommand createIntervalCommand(final ContainerNode target, final RGB newColour, final ColorContext colorContext) {
		// Needs a non-null colorContext whose getPage() returns non-null; otherwise this throws
		// NullPointerException.
		return new SetKeyedColorCommand(this, InspectorMessages.ModifyIntervalColourCommandFactory_changeIntervalColour, target, newColour, colorContext.getPage().getColorButton(), colorContext);
	}
	
	@Override
	public ColourCommand createIntervalCommand(final TextElement target, final RGB newColour, final ColorContext colorContext) {
		return createIntervalCommand((ContainerNode) target, newColour, colorContext);
	}
}
