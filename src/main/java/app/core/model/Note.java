package app.core.model;

import app.model.ColorElement;

/**
 * A note marker on the fretboard.
 */
public class Note extends ColorElement {
	public static final String TOGGLED = "toggled";
	public static final String VISIBLE = "visible";
	public static final String MARKER_SHAPE = "markerShape";

	private boolean toggled;
	private boolean visible = true;
	private MarkerShape markerShape = new MarkerShape(app.editor.model.ShapeType.CIRCLE, 0);

	/** Whether the marker shows its octave number. */
	public boolean isToggled() {
		return toggled;
	}

	public void setToggled(boolean toggled) {
		boolean old = this.toggled;
		this.toggled = toggled;
		firePropertyChange(TOGGLED, old, toggled);
	}

	/** Whether the marker's outline is drawn. */
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		boolean old = this.visible;
		this.visible = visible;
		firePropertyChange(VISIBLE, old, visible);
	}

	public MarkerShape getMarkerShape() {
		return markerShape;
	}

	public void setMarkerShape(MarkerShape markerShape) {
		MarkerShape old = this.markerShape;
		this.markerShape = markerShape;
		firePropertyChange(MARKER_SHAPE, old, markerShape);
	}
}
