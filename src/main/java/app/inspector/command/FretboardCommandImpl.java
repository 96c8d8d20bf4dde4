/*
 * Replaces a ContainerNode's background style with the command's new value and puts the saved
 * style back on undo.
 */
package app.inspector.command;

import app.model.BackgroundStyle;
import app.model.ContainerNode;

class FretboardCommandImpl extends FretboardCommand {
	final BackgroundCommandFactoryImpl factory;
	
	FretboardCommandImpl(final BackgroundCommandFactoryImpl factory, final String label, final ContainerNode target, final BackgroundStyle newValue) {
		super(label, target, newValue);
		this.factory = factory;
	}
	
	public void execute() {
		// This must be captured before setBackgroundStyle; otherwise undo would restore the new
		// value.
		oldValue = ((ContainerNode) getTarget()).getBackgroundStyle();
		((ContainerNode) getTarget()).setBackgroundStyle(newValue);
	}
	
	public void undo() {
		((ContainerNode) getTarget()).setBackgroundStyle(oldValue);
	}
}
