package app.model;

/**
 * The drawing styles of the strings, each with its own colour.
 */
public enum StringStyle implements ColourTargetKind, ColourSource {
	/**
	 * Adds no members, so the two interfaces ask nothing of the constants here.
	 */
	THIN, THIN_BOLD, THICK_OUTLINE, THICK_INTERIOR
}
