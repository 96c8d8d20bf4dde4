package app.model.instrument;

/**
 * A node of the navigation over the instrument layouts: a family of instruments.
 */
public enum NavigationNode {
	/**
	 * Each family's layouts point here through Layout.node().
	 */
	GUITAR("Guitar"), BASS("Bass"), UKULELE("Ukulele"), MANDOLIN("Mandolin");

	private final String label;

	NavigationNode(String label) {
		this.label = label;
	}

	public String label() {
		return label;
	}
}
