package app.core.model;

import app.model.ColorElement;

import org.eclipse.swt.widgets.Display;

/**
 * A note marker on the fretboard.
 */
public class Note extends ColorElement {
	/**
	 * These are the property names sent with each change event, and listeners match on them.
	 */
	public static final String TOGGLED = "toggled";
	public static final String VISIBLE = "visible";
	public static final String MARKER_SHAPE = "markerShape";

	private boolean toggled;
	/**
	 * Outlines are drawn by default.
	 */
	private boolean visible = true;
	/**
	 * A new note starts as an unrotated circle.
	 */
	private MarkerShape markerShape = new MarkerShape(app.editor.model.ShapeType.CIRCLE, 0);

	/** Whether the marker shows its octave number. */
	public boolean isToggled() {
		return toggled;
	}

	public void setToggled(boolean toggled) {
		boolean old = this.toggled;
		this.toggled = toggled;
		// The event is fired after the field changes, so a listener that reads the note sees the
		// new value.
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

	public static final String PITCH = "pitch";
	public static final String SPELLING = "spelling";
	public static final String FRETBOARD_SPELLING = "fretboardSpelling";
	public static final String ROOT = "root";

	private int pitch;
	/**
	 * An Integer rather than an int, so that null can mean the default spelling.
	 */
	private Integer spelling;
	private boolean fretboardSpelling;
	private boolean root;

	/** The pitch class of the note, 0 being C. */
	public int getPitch() {
		return pitch;
	}

	public void setPitch(int pitch) {
		int old = this.pitch;
		this.pitch = pitch;
		firePropertyChange(PITCH, old, pitch);
	}

	/** The accidental of the note's own spelling (-1 a flat, 1 a sharp); null spells it by default. */
	public Integer getSpelling() {
		return spelling;
	}

	public void setSpelling(Integer spelling) {
		Integer old = this.spelling;
		this.spelling = spelling;
		firePropertyChange(SPELLING, old, spelling);
	}

	/** Whether the note's spelling overrides the spelling of its pitch on the whole fretboard. */
	public boolean isFretboardSpelling() {
		return fretboardSpelling;
	}

	public void setFretboardSpelling(boolean fretboardSpelling) {
		boolean old = this.fretboardSpelling;
		this.fretboardSpelling = fretboardSpelling;
		firePropertyChange(FRETBOARD_SPELLING, old, fretboardSpelling);
	}

	/** Whether the note is a root note. */
	public boolean isRoot() {
		return root;
	}

	public void setRoot(boolean root) {
		boolean old = this.root;
		this.root = root;
		firePropertyChange(ROOT, old, root);
	}

	/** Runs the tasks of the note's views. */
	public interface Scheduler {
		void post(Runnable task);
	}

	/** The scheduler of the note's views: it runs each task later, on the display's thread. */
	public Scheduler getScheduler() {
		// Each call returns a new scheduler. Its tasks run later on the display's thread, never
		// inside the caller's call.
		return task -> Display.getDefault().asyncExec(task);
	}

	/** Whether the marker can take a custom size: an X keeps the standard size. */
	public boolean supportsCustomSize() {
		// Only the X type is excluded; the rotation does not matter.
		return getMarkerShape().getType() != app.editor.model.ShapeType.X;
	}
}
