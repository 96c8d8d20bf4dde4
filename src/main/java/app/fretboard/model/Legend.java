package app.fretboard.model;

import app.model.ActionTarget;
import app.model.Mode;

/**
 * A legend of the diagram: what its labels show.
 */
public class Legend extends ActionTarget {

	public static final String MODE = "mode";

	private Mode mode = Mode.NOTE_NAME;

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		Mode old = this.mode;
		this.mode = mode;
		// Listeners hear the old and new mode once the field already holds the new one.
		firePropertyChange(MODE, old, mode);
	}
}
