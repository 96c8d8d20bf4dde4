package app.inspector.section;

/**
 * Shared state of the inspector sections.
 */
public final class Preferences {

	/**
	 * One value for every section; null until it is first set.
	 */
	private static String sharedValue;

	private Preferences() {
	}

	public static String getSharedValue() {
		return sharedValue;
	}

	public static void setSharedValue(String value) {
		sharedValue = value;
	}
}
