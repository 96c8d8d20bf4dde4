package app.core.ui.alignment;

/**
 * The end of a line that a value is shown for.
 */
public enum Alignment {
	/**
	 * START and END name the two ends of a line; there is no centre.
	 */
	START, END
}
