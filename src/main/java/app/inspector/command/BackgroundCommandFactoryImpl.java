/*
 * Builds background-style commands that record and replace a ContainerNode's background style,
 * each command carrying the same fixed label.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.model.BackgroundStyle;
import app.model.ContainerNode;
import app.model.TextElement;

class BackgroundCommandFactoryImpl implements BackgroundCommandFactory {
	public FretboardCommand createBackgroundCommand(final ContainerNode target, final BackgroundStyle newValue) {
		return new FretboardCommandImpl(this, InspectorMessages.ModifyBackgroundStyleCommandFactory_changeFretboardBackgroundStyle, target, newValue);
	}
	
	@Override
	public FretboardCommand createBackgroundCommand(final TextElement target, final BackgroundStyle newValue) {
		// A target that is not a ContainerNode throws ClassCastException here; a null target
		// passes the cast unchanged.
		return createBackgroundCommand((ContainerNode) target, newValue);
	}
}
