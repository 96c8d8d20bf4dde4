package app.model.instrument;

/**
 * The instrument layout of a diagram: the instrument, and so the strings, that the fretboard shows.
 */
public enum Layout {
	/**
	 * Several layouts share one family node; the string count is only in the label, not in a
	 * field.
	 */
	GUITAR_6(NavigationNode.GUITAR, "6-string guitar"),
	GUITAR_7(NavigationNode.GUITAR, "7-string guitar"),
	GUITAR_12(NavigationNode.GUITAR, "12-string guitar"),
	BASS_4(NavigationNode.BASS, "4-string bass"),
	BASS_5(NavigationNode.BASS, "5-string bass"),
	BASS_6(NavigationNode.BASS, "6-string bass"),
	UKULELE(NavigationNode.UKULELE, "Ukulele"),
	BARITONE_UKULELE(NavigationNode.UKULELE, "Baritone ukulele"),
	MANDOLIN(NavigationNode.MANDOLIN, "Mandolin");

	private final NavigationNode node;
	private final String label;

	Layout(NavigationNode node, String label) {
		this.node = node;
		this.label = label;
	}

	/** The family the navigation shows this layout under. */
	public NavigationNode node() {
		return node;
	}

	public String label() {
		return label;
	}
}
