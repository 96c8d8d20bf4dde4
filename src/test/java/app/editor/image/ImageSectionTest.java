/*
 * Tests the image section's command path and preview over two image elements. The test writes real
 * PNG files to a temporary folder and runs the same compound command the change listener builds.
 * It then reads the preview label's image size. Undo must remove the images and bring back the
 * placeholder, and differing images must show no preview.
 */
package app.editor.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.editor.plugin.commands.SetImageCommand;
import app.model.ImageElement;
import app.test.SectionFixture;

import java.nio.file.Path;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageSectionTest {

	/**
	 * Static, so all tests in the class share one temporary folder.
	 */
	@TempDir
	static Path dir;

	private final SectionFixture host = new SectionFixture();
	private final ImageElement first = new ImageElement();
	private final ImageElement second = new ImageElement();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Writes a blank 24-bit PNG of the given size with a direct red, green and blue palette, and
	 * returns its path.
	 */
	private static String png(String name, int width, int height) {
		ImageLoader loader = new ImageLoader();
		loader.data = new ImageData[] { new ImageData(width, height, 24, new PaletteData(0xFF0000, 0xFF00, 0xFF)) };
		String path = dir.resolve(name).toString();
		loader.save(path, SWT.IMAGE_PNG);
		return path;
	}

	/** The size of the preview that the index-th shown section draws; null when it shows none. */
	private Rectangle preview(int index) {
		// Child index of the shell is the section's composite; the preview label is the first
		// child of its first child.
		Composite section = (Composite) host.shell.getChildren()[index];
		Label label = (Label) ((Composite) section.getChildren()[0]).getChildren()[0];
		return label.getImage() == null ? null : label.getImage().getBounds();
	}

	@Test
	void changeImageSetsItOnAllSelectedAndUndoes() {
		String tall = png("tall.png", 300, 600);
		ImageSection section = host.show(new ImageSection(), first, second);
		// With no image on either element, the preview is the 160 by 120 placeholder.
		assertEquals(new Rectangle(0, 0, 160, 120), preview(0));

		// the listener's path once the file dialog has given the name
		CompoundCommand change = new CompoundCommand();
		change.add(new SetImageCommand(first, tall));
		change.add(new SetImageCommand(second, tall));
		// The refresh command comes last, so it runs after both elements have their new image.
		change.add(new RefreshImageCommand(new ChangeImageListener(section)));
		host.stack.execute(change);
		assertEquals(tall, first.getImageName());
		assertEquals(tall, second.getImageName());
		// The 300 by 600 image is drawn at 200 by 400, keeping its 1 to 2 ratio.
		assertEquals(new Rectangle(0, 0, 200, 400), preview(0));

		// without an image again, the elements show the placeholder
		host.stack.undo();
		assertNull(first.getImage());
		assertNull(second.getImage());
		assertEquals(new Rectangle(0, 0, 160, 120), preview(0));
	}

	@Test
	void previewIsThePlaceholderWithoutImageEmptyForDifferentOnesAndFollowsChanges() {
		host.show(new ImageSection(), first, second);
		assertEquals(new Rectangle(0, 0, 160, 120), preview(0));
		first.setImageName(png("wide.png", 1000, 100));
		// Setting the name on the model alone redraws the preview: 1000 by 100 scales to 250 by
		// 25, keeping its 10 to 1 ratio.
		assertEquals(new Rectangle(0, 0, 250, 25), preview(0));

		host.show(new ImageSection(), first, second);
		// Now only the first element has an image, so the second shown section draws no preview.
		assertNull(preview(1));
	}
}
