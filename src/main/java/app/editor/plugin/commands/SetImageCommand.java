package app.editor.plugin.commands;

import app.base.command.SetPropertyCommand;
import app.model.ImageElement;

/** Sets the image file of an image element. */
public class SetImageCommand extends SetPropertyCommand<ImageElement, String> {

	public SetImageCommand(ImageElement element, String imageName) {
		super("Change Image", element, imageName, ImageElement::getImageName, ImageElement::setImageName);
	}
}
