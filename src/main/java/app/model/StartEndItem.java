package app.model;

/**
 * The ends of a line: each has one icon for the start of the line and one for its end.
 */
public enum StartEndItem {
	NONE, ARROW;

	/**
	 * Start and end each get their own Icon, so each has a separate image.
	 */
	private final Icon startIcon = new Icon();
	private final Icon endIcon = new Icon();

	public Icon getStartIcon() {
		return startIcon;
	}

	public Icon getEndIcon() {
		return endIcon;
	}
}
