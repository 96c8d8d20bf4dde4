package app.model;

import app.fretboard.model.Legend;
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

	private final Legend legend1 = new Legend();
	private final Legend legend2 = new Legend();

	public Legend getLegend1() {
		return legend1;
	}

	public Legend getLegend2() {
		return legend2;
	}

	public static final String OCTAVES = "octaves";
	public static final String FRET_COUNT = "fretCount";
	public static final int DEFAULT_FRET_COUNT = 12;
	public static final Integer[] DEFAULT_OCTAVES = { 1 };

	private Integer[] octaves = DEFAULT_OCTAVES.clone();
	private int fretCount = DEFAULT_FRET_COUNT;

	public Integer[] getOctaves() {
		return octaves;
	}

	public void setOctaves(Integer[] octaves) {
		Integer[] old = this.octaves;
		this.octaves = octaves;
		firePropertyChange(OCTAVES, old, octaves);
	}

	public int getFretCount() {
		return fretCount;
	}

	public void setFretCount(int count) {
		int old = fretCount;
		fretCount = count;
		firePropertyChange(FRET_COUNT, old, count);
	}
}
