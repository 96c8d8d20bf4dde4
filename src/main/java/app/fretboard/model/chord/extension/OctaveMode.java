package app.fretboard.model.chord.extension;

/**
 * How the diagram names the upper extensions of a chord (9, 11, 13).
 */
public enum OctaveMode {
	SINGLE_OCTAVE_ONLY("Single octave only"),
	UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE("Upper extensions beyond the lower octave"),
	ALWAYS_UPPER_EXTENSIONS("Always upper extensions");

	/**
	 * The readable name of the mode; name() still gives the constant's own name.
	 */
	private final String text;

	OctaveMode(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
