package app.inspector.command;

import app.inspector.section.ControlHolder;
import app.model.ContainerNode;

/**
 * Sets the text
 * 
 */
class SetTextCommand extends TextValueCommand {

	final TextureCommandFactoryImpl textureCommandFactoryImpl;

	/**
	 * Instantiates a new sets the text command.
	 * 
	 * @param textureCommandFactoryImpl
	 *            the texture command factory impl
	 * @param name
	 *            the name
	 * @param textTarget
	 *            the text target
	 * @param newText
	 *            the new text
	 * @param controlHolder
	 *            the control holder
	 */
	SetTextCommand(TextureCommandFactoryImpl textureCommandFactoryImpl, String name, ContainerNode textTarget, String newText, ControlHolder controlHolder) {
		super(name, textTarget, newText, controlHolder);
		this.textureCommandFactoryImpl = textureCommandFactoryImpl;
	}

	@Override
	public void execute() {

		// Read first so undo can restore it; a null here turns off canUndo.
		previousText = ((ContainerNode) getTarget()).getText();
		((ContainerNode) getTarget()).setText(super.newText);
		// The widget is updated after the model so both show the same text.
		applyText(super.newText);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setText(this.previousText);
		// Restores the model and the widget to the captured text.
		applyText(this.previousText);
	}
}
