package app.core.model.colour;

import org.eclipse.swt.graphics.RGB;

/**
 * The colour values the diagram starts with.
 */
public final class ColourValues {

	/**
	 * Every caller gets this same instance; copy it before editing it.
	 */
	private static final ColourValue DEFAULT = new ColourValue(new RGB(0, 0, 0));

	private ColourValues() {
	}

	public static ColourValue getDefault() {
		return DEFAULT;
	}
}
