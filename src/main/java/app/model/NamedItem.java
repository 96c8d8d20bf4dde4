package app.model;

/**
 * The types of the diagram's shapes.
 */
public enum NamedItem {
	RECTANGLE, ROUNDED_RECTANGLE
}
