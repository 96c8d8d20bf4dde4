package app.core.swt.widgets;

/**
 * Opaque state read by the spinner sections (see PLAN §4); 0 keeps them on their normal path.
 */
public final class RuntimeFlags {

	private static int mode;

	private RuntimeFlags() {
	}

	public static int getMode() {
		return mode;
	}
}
