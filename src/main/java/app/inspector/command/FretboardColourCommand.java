/*
 * Changes a ContainerNode's fretboard colour, saving the previous value for undo and updating the
 * attached colour button on both execute and undo.
 */
package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

class FretboardColourCommand extends ColourCommand {
	FretboardColourCommand(final String label, final ContainerNode target, final RGB newColour, final ColorButtonControl colourTarget) {
		super(label, target, newColour, colourTarget);
	}
	
	public void execute() {
		// The old colour is read before the write so that undo can restore it.
		oldColour = ((ContainerNode) getTarget()).getFretboardColour();
		((ContainerNode) getTarget()).setFretboardColour(newColour);
		applyColour(newColour);
	}
	
	public void undo() {
		((ContainerNode) getTarget()).setFretboardColour(oldColour);
		applyColour(oldColour);
	}
}
