package app.model;

/**
 * The settings of the diagram's fret numbers (the note ruler markers).
 */
public class NoteRulerMarkerSettings extends ActionTarget {

	public static final String VISIBLE = "visible";

	private boolean visible = true;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		// Arguments run left to right, so the old value is read before the assignment and
		// listeners get both.
		firePropertyChange(VISIBLE, this.visible, this.visible = visible);
	}
}
