package app.model;

import app.fretboard.model.chord.extension.OctaveMode;

/**
 * The fretboard diagram: the container of the diagram's elements and the holder of its settings.
 */
public class ContainerNode extends TextElement {

	public static final String TITLE_VISIBLE = "titleVisible";
	public static final String FOOTER_VISIBLE = "footerVisible";
	public static final String TUNING_VISIBLE = "tuningVisible";
	public static final String OCTAVE_MODE = "octaveMode";

	private boolean titleVisible = true;
	private boolean footerVisible = true;
	private boolean tuningVisible = true;
	private OctaveMode octaveMode = OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE;

	public boolean isTitleVisible() {
		return titleVisible;
	}

	public void setTitleVisible(boolean visible) {
		boolean old = titleVisible;
		titleVisible = visible;
		firePropertyChange(TITLE_VISIBLE, old, visible);
	}

	public boolean isFooterVisible() {
		return footerVisible;
	}

	public void setFooterVisible(boolean visible) {
		boolean old = footerVisible;
		footerVisible = visible;
		firePropertyChange(FOOTER_VISIBLE, old, visible);
	}

	public boolean isTuningVisible() {
		return tuningVisible;
	}

	public void setTuningVisible(boolean visible) {
		boolean old = tuningVisible;
		tuningVisible = visible;
		firePropertyChange(TUNING_VISIBLE, old, visible);
	}

	public OctaveMode getOctaveMode() {
		return octaveMode;
	}

	public void setOctaveMode(OctaveMode mode) {
		OctaveMode old = octaveMode;
		octaveMode = mode;
		firePropertyChange(OCTAVE_MODE, old, mode);
	}

	private final java.util.List<ActionTarget> children = new java.util.ArrayList<>();

	/** The elements of the diagram. */
	public java.util.List<ActionTarget> getChildren() {
		return children;
	}

	/** Whether the diagram holds elements. */
	public boolean isContainer() {
		return !children.isEmpty();
	}
}
