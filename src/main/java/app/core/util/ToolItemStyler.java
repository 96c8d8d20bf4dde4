package app.core.util;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;

/**
 * Gives a toolbar item its images, by image key: normal, selected and disabled. The icons are not
 * part of the project, so each key gives a blank placeholder.
 */
public final class ToolItemStyler {

	private ToolItemStyler() {
	}

	public static void applyStyle(RoundedToolItem item, String image, String selectionImage, String disabledImage) {
		item.setImage(getImage(image));
		item.setSelectionImage(getImage(selectionImage));
		item.setDisabledImage(getImage(disabledImage));
	}

	private static Image getImage(String key) {
		ImageRegistry registry = JFaceResources.getImageRegistry();
		// Each key gets its placeholder once, and later calls reuse the registered image.
		if (registry.get(key) == null) {
			ImageData blank = new ImageData(16, 16, 24, new PaletteData(0xff0000, 0xff00, 0xff));
			// The zeroed alpha array makes the placeholder fully transparent.
			blank.alphaData = new byte[16 * 16];
			// Image data is supplied only at 100% zoom; every other zoom gets null.
			registry.put(key, ImageDescriptor.createFromImageDataProvider(zoom -> zoom == 100 ? blank : null));
		}
		return registry.get(key);
	}
}
