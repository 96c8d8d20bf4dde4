/*
 * Lists the capo sizes, each carrying the display text that its label method returns.
 */
package app.model;

/**
 * The size of a capo.
 */
public enum Size {
	DEFAULT("Default"), TINY("Tiny"), SMALL("Small"), NARROW("Narrow"), STANDARD("Standard");

	private final String label;

	Size(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}
}
