package app.model;

/**
 * The shape of a capo.
 */
public enum Shape {
	/**
	 * The labels are fixed English text, not taken from the inspector messages.
	 */
	NONE("None"), ROUND("Round"), OVAL("Oval");

	private final String label;

	Shape(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}
}
