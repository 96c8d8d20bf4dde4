package app.core.swt.widgets;

/**
 * A mode read by the spinner sections; 0 keeps them on their normal path.
 */
public final class RuntimeFlags {

	/**
	 * Static and starts at 0; this class offers no setter.
	 */
	private static int mode;

	private RuntimeFlags() {
	}

	public static int getMode() {
		return mode;
	}
}
