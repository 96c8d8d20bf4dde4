package app.core.model;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * A text element of the diagram that has its own text style, with its default font and colours.
 */
public enum ElementType {
	LEGEND(10), INSTRUMENT_TUNING(9), NOTE_RULER_MARKER(8);

	private final FontData defaultFont;

	ElementType(int height) {
		// Each constant builds its font data once, and getDefaultFont returns that same instance,
		// so callers must not change it.
		defaultFont = new FontData("Arial", height, SWT.NORMAL);
	}

	public FontData getDefaultFont() {
		return defaultFont;
	}

	public RGB getDefaultTextColour() {
		return new RGB(0, 0, 0);
	}

	public RGB getDefaultBackgroundColour() {
		return new RGB(255, 255, 255);
	}
}
