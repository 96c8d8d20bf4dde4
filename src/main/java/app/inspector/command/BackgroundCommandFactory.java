package app.inspector.command;

import app.model.BackgroundStyle;
import app.model.TextElement;

/**
 * Creates a {@link FretboardCommand} which sets the passed
 * {@link BackgroundStyle} on the passed target.
 */
public interface BackgroundCommandFactory {
	BackgroundCommandFactory DEFAULT = new BackgroundCommandFactoryImpl();
	FretboardCommand createBackgroundCommand(final TextElement target, final BackgroundStyle newValue);
}
