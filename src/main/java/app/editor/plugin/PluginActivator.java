package app.editor.plugin;

import java.util.Arrays;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;

/**
 * The plug-in's shared resources: its image registry.
 */
public class PluginActivator {

	/**
	 * The activator is created eagerly, but the registry is made only on first request.
	 */
	private static final PluginActivator plugin = new PluginActivator();

	private ImageRegistry imageRegistry;

	public static PluginActivator getDefault() {
		return plugin;
	}

	/** The plug-in's images, made on first use in the UI thread. */
	public ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			imageRegistry = new ImageRegistry();
			// The key of the "no image" picture is a hidden string, so it is ""; a blank
			// placeholder stands under it.
			ImageData blank = new ImageData(160, 120, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
			// Filling every byte with 0xFF makes the placeholder solid white.
			Arrays.fill(blank.data, (byte) 0xFF);
			imageRegistry.put("", ImageDescriptor.createFromImageData(blank));
		}
		return imageRegistry;
	}
}
