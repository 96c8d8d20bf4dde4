package app.core.command.context;

/**
 * A count that the property commands read only in conditions. It
 * starts non-zero, which keeps PropertyChangeCommand on its normal path.
 */
public class Counter {

	/**
	 * Static, so every caller reads and sets one shared count.
	 */
	private static int count = 1;

	public static int getCount() {
		return count;
	}

	public static void setCount(int count) {
		Counter.count = count;
	}
}
