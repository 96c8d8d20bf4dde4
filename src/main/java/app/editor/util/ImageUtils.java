package app.editor.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Image helpers: choosing an image file, and scaling through AWT images.
 */
public final class ImageUtils {

	private ImageUtils() {
	}

	/** Asks the user for an image file; returns its path, or null when cancelled. */
	public static String selectImageName() {
		// Display.getCurrent is null off the UI thread, so this must run on the UI thread.
		FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
		// The second filter lets the user pick any file.
		dialog.setFilterExtensions(new String[] { "*.png;*.gif;*.jpg;*.jpeg;*.bmp", "*.*" });
		return dialog.open();
	}

	/** The largest size of the width-to-height ratio that fits into maxWidth x maxHeight. */
	public static Dimension scaleToFit(int width, int height, int maxWidth, int maxHeight) {
		// The smaller ratio keeps both sides inside the box. For example, 400x200 into 100x100
		// scales by 0.25 and gives 100x50.
		double scale = Math.min((double) maxWidth / width, (double) maxHeight / height);
		// Each side is at least 1, so a very thin image never rounds to zero.
		return new Dimension(Math.max(1, (int) Math.round(width * scale)), Math.max(1, (int) Math.round(height * scale)));
	}

	/** The SWT image data as an AWT image, with its transparency. */
	public static java.awt.Image toAwtImage(ImageData data) {
		BufferedImage image = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				int pixel = data.getPixel(x, y);
				RGB rgb = data.palette.getRGB(pixel);
				// The palette's transparent pixel becomes alpha 0. Otherwise getAlpha gives 255
				// when there is no alpha data.
				int alpha = pixel == data.transparentPixel ? 0 : data.getAlpha(x, y);
				// Packs ARGB with alpha in the top byte; for example, opaque red is 0xFFFF0000.
				image.setRGB(x, y, alpha << 24 | rgb.red << 16 | rgb.green << 8 | rgb.blue);
			}
		}
		return image;
	}

	/** The image drawn at the given size. */
	public static BufferedImage scale(java.awt.Image image, int width, int height) {
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = scaled.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2d.drawImage(image, 0, 0, width, height, null);
		// Disposing frees the graphics context, and the scaled image stays valid.
		g2d.dispose();
		return scaled;
	}

	/** The AWT image as SWT image data (opaque, 24 bits). */
	public static ImageData toImageData(BufferedImage image) {
		ImageData data = new ImageData(image.getWidth(), image.getHeight(), 24, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				// Masking drops the alpha byte, so transparent pixels keep their colour but become
				// opaque.
				data.setPixel(x, y, image.getRGB(x, y) & 0xFFFFFF);
			}
		}
		return data;
	}
}
