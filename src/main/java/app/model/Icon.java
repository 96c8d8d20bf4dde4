package app.model;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The icon of a model value. The product's icons are not here: each is a blank placeholder image,
 * made on first use.
 */
public class Icon {

	private Image image;

	public Image getImage() {
		// Made on the first call and kept, so every later call returns the same image.
		if (image == null) {
			image = new Image(Display.getDefault(), 16, 16);
		}
		return image;
	}
}
