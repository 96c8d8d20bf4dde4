package app.model;

/**
 * The dash types of a line, each shown by its icon.
 */
public enum ElementWithImage {
	SOLID, DASH, DOT, DASH_DOT;

	/**
	 * Each constant owns its own Icon, so its image is made once per dash type.
	 */
	private final Icon icon = new Icon();

	public Icon getIcon() {
		return icon;
	}
}
