package app.editor.model;

/**
 * The kinds of shape a marker is drawn as.
 */
public enum ShapeType {
	/**
	 * Note.supportsCustomSize treats X apart: an X marker keeps the standard size.
	 */
	CIRCLE, SQUARE, TRIANGLE, X
}
