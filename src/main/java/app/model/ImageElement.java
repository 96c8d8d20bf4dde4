package app.model;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;

/**
 * A diagram element that shows a picture from an image file.
 */
public class ImageElement extends ActionTarget {

	public static final String IMAGE_NAME = "imageName";

	/** The path of the image file; null while the element has no image. */
	private String imageName;

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String name) {
		String old = imageName;
		imageName = name;
		firePropertyChange(IMAGE_NAME, old, name);
	}

	/** The picture of the image file, one instance for all elements of the same file; null without one. */
	public Image getImage() {
		if (imageName == null) {
			return null;
		}
		ImageRegistry images = JFaceResources.getImageRegistry();
		// The registry holds one image per file path, so the descriptor is only added the first
		// time a path is asked for.
		if (images.getDescriptor(imageName) == null) {
			// A null location class makes imageName a file system path.
			images.put(imageName, ImageDescriptor.createFromFile(null, imageName));
		}
		return images.get(imageName);
	}
}
