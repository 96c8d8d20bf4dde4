/*
 * Handles the change-image button by asking for an image name and, when one is returned, running a
 * single compound command on the owning section's command stack that sets that name on each of the
 * section's model adapters and then adds a RefreshImageCommand last.
 */
package app.editor.image;

import app.editor.util.ImageUtils;
import app.editor.plugin.commands.SetImageCommand;
import app.model.ImageElement;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

// Listener for the change image button.
// Sets the chosen image on every selected element and refreshes the section.

class ChangeImageListener extends SelectionAdapter {
	final ImageSection  owner;

	ChangeImageListener(ImageSection  imageSection) {
		owner = imageSection;
	}

	@Override
	public void widgetSelected(SelectionEvent  e) {
		String  imageName = ImageUtils.selectImageName();
		// A null name means nothing was chosen, so no command is executed.
		if (imageName != null) {
			CompoundCommand  change = new CompoundCommand ();
			for (ImageElement  child : owner.getModelAdapters() ) {
				change.add(new SetImageCommand (child, imageName));
			}
			change.add(new RefreshImageCommand (this));
			owner.getCommandStack().execute(change);
		}
	}

	static ImageSection getOwner(ChangeImageListener listener) {
		return listener.owner;
	}
}
