package app.editor.model.commands;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

/** Shows or hides the title of a diagram. */
public class SetTitleVisibility extends SetPropertyCommand<ContainerNode, Boolean> {

	public SetTitleVisibility(ContainerNode node, boolean visible) {
		// Changes only the title flag; SetFooterVisibility sets the footer.
		super("Title Visibility", node, visible, ContainerNode::isTitleVisible, ContainerNode::setTitleVisible);
	}
}
