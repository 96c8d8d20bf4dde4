package app.model;

/**
 * The kinds of shape, each offered by its name.
 */
public enum NamedItem {
	RECTANGLE, ROUNDED_RECTANGLE, ELLIPSE;

	/** The name shown for the kind: "Rounded rectangle" for ROUNDED_RECTANGLE. */
	public String getName() {
		// One-word names just lower the rest: RECTANGLE gives "Rectangle".
		return name().charAt(0) + name().substring(1).toLowerCase().replace('_', ' ');
	}
}
