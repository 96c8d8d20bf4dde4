package app.inspector.command;

import app.inspector.section.ControlHolder;
import app.model.TextElement;

/**
 * Interface with a <code>createTextureCommand()</code> method which returns a
 * {@link TextValueCommand} changing a texture.
 */
public interface TextureCommandFactory {
	TextureCommandFactory DEFAULT = new TextureCommandFactoryImpl();
	public TextValueCommand createTextureCommand(final TextElement target, final String newValue, final ControlHolder controlHolder);
}
