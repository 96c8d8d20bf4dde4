package inspector.notemarker;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Labels the shapes of a shape combo: the shape's name, and its image (a blank placeholder).
 */
public class ShapeLabelProvider extends LabelProvider {

	private Image image;

	@Override
	public String getText(Object element) {
		// "INVERTED_TRIANGLE" becomes "Inverted triangle".
		String name = ((Enum<?>) element).name().replace('_', ' ');
		return name.charAt(0) + name.substring(1).toLowerCase();
	}

	@Override
	public Image getImage(Object element) {
		// One 16x16 image is made on first use and shared by all elements. It is made on the
		// current display, so it is first asked for on the UI thread.
		if (image == null) {
			image = new Image(Display.getCurrent(), 16, 16);
		}
		return image;
	}

	@Override
	public void dispose() {
		// The image exists only if getImage was called.
		if (image != null) {
			image.dispose();
		}
		super.dispose();
	}
}
