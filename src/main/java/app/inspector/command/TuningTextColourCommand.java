/*
 * Changes a ContainerNode's tuning text colour, saving the previous colour on execute and
 * restoring it on undo, with the colour button following each step.
 */
package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

class TuningTextColourCommand extends ColourCommand {
	TuningTextColourCommand(final String label, final ContainerNode target, final RGB newColour, final ColorButtonControl colourTarget) {
		super(label, target, newColour, colourTarget);
	}
	
	public void execute() {
		// The old colour is read before the write so that undo has the earlier colour.
		oldColour = ((ContainerNode) getTarget()).getTuningTextColour();
		((ContainerNode) getTarget()).setTuningTextColour(newColour);
		applyColour(newColour);
	}
	
	public void undo() {
		((ContainerNode) getTarget()).setTuningTextColour(oldColour);
		applyColour(oldColour);
	}
}
