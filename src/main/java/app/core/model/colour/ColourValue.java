package app.core.model.colour;

import org.eclipse.swt.graphics.RGB;

/**
 * A colour that an editor can change in place; copies keep editors from sharing one value.
 */
public class ColourValue {

	private RGB rgb;

	public ColourValue(RGB rgb) {
		this.rgb = rgb;
	}

	public RGB getRGB() {
		return rgb;
	}

	public void setRGB(RGB rgb) {
		this.rgb = rgb;
	}

	public ColourValue copy() {
		// The components go into a new RGB, so editing the copy leaves this value alone. A null
		// rgb throws.
		return new ColourValue(new RGB(rgb.red, rgb.green, rgb.blue));
	}
}
