package app.model;

/**
 * How the fretboard is filled: with its colour or with its texture.
 */
public enum BackgroundStyle {
	/**
	 * SelectionHandler maps Mode constants onto these by name, so the names must match.
	 */
	COLOUR, TEXTURE
}
