package app.model;

/**
 * The intervals that the diagram colours by: each has a colour of its own and a flag that says
 * whether that colour overrides the default.
 */
public enum PreferenceKey {
	ROOT("1"), MINOR_SECOND("b2"), MAJOR_SECOND("2"), MINOR_THIRD("b3"), MAJOR_THIRD("3"), PERFECT_FOURTH("4"),
	TRITONE("b5"), PERFECT_FIFTH("5"), MINOR_SIXTH("b6"), MAJOR_SIXTH("6"), MINOR_SEVENTH("b7"), MAJOR_SEVENTH("7");

	private final String label;

	PreferenceKey(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		// toString gives the degree, "b3" for MINOR_THIRD, not the constant's name.
		return label;
	}
}
