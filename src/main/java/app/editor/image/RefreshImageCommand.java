package app.editor.image;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.Image;

/**
 * The last step of changing the image: shows the selected elements' image in the section's
 * preview, and on undo the image it showed before.
 */
class RefreshImageCommand extends Command {

	private final ImageSection section;
	private final Image oldImage;

	RefreshImageCommand(ChangeImageListener listener) {
		section = ChangeImageListener.getOwner(listener);
		// Read at construction, so undo restores the image shown before execute, not the one shown
		// at undo time.
		oldImage = image();
	}

	private Image image() {
		// Only the first adapter's image is used; an empty adapter list throws.
		return section.getModelAdapters().get(0).getImage();
	}

	@Override
	public void execute() {
		ImageSection.applyImage(section, image());
	}

	@Override
	public void undo() {
		ImageSection.applyImage(section, oldImage);
	}
}
