package app.model;

/**
 * Where the fret numbers stand: above or below the fretboard.
 */
public enum Value {
	/**
	 * The labels are fixed English text, not taken from the inspector messages.
	 */
	ABOVE("Above"), BELOW("Below");

	private final String label;

	Value(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}
}
