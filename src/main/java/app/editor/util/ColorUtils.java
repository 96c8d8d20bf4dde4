package app.editor.util;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Colour helpers.
 */
public final class ColorUtils {

	private ColorUtils() {
	}

	/** The colour of the given RGB (it needs no disposal). */
	public static Color getColor(RGB rgb) {
		// A new Color on every call; nothing is cached.
		return new Color(rgb);
	}
}
