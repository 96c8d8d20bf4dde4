package app.model;

import org.eclipse.swt.graphics.RGB;

/**
 * A diagram element that is drawn in a colour.
 */
public class ColorElement extends ActionTarget {

	public static final String OVERRIDE_COLOR = "overrideColor";

	private final RGB color = new RGB(0, 0, 0);
	private RGB overrideColor;

	/** The default colour: the setting the element follows while it has no override colour. */
	public RGB getColor() {
		return color;
	}

	/** The element's own colour, or null while it uses the default colour. */
	public RGB getOverrideColor() {
		return overrideColor;
	}

	public void setOverrideColor(RGB rgb) {
		RGB old = overrideColor;
		overrideColor = rgb;
		firePropertyChange(OVERRIDE_COLOR, old, rgb);
	}
}
