/*
 * Builds fretboard-texture commands for a ContainerNode with a fixed label, passing the new string
 * value and the control holder through to the command.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.inspector.section.ControlHolder;
import app.model.ContainerNode;
import app.model.TextElement;

/**
 * Default implementation of {@link TextureCommandFactory}.
 */
class TextureCommandFactoryImpl implements TextureCommandFactory {
	public TextValueCommand createTextureCommand(final ContainerNode target, final String newValue, final ControlHolder controlHolder) {
		return new SetTextCommand(this, InspectorMessages.ModifyTextureCommandFactory_changeFretboardTexture, target, newValue, controlHolder);
	}
	
	@Override
	public TextValueCommand createTextureCommand(final TextElement target, final String newValue, final ControlHolder controlHolder) {
		// Throws ClassCastException for elements that are not a ContainerNode.
		return createTextureCommand((ContainerNode) target, newValue, controlHolder);
	}
}
