package app.fretboard.diagram.model.commands;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

/** Shows or hides the tuning text of a diagram. */
public class SetTuningCommand extends SetPropertyCommand<ContainerNode, Boolean> {

	public SetTuningCommand(ContainerNode node, boolean visible) {
		// The boolean is boxed to Boolean, the command's value type; true shows the tuning text.
		super("Tuning Text Visibility", node, visible, ContainerNode::isTuningVisible, ContainerNode::setTuningVisible);
	}
}
