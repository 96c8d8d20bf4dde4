package app.editor.model.commands;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

/** Shows or hides the footer of a diagram. */
public class SetFooterVisibility extends SetPropertyCommand<ContainerNode, Boolean> {

	public SetFooterVisibility(ContainerNode node, boolean visible) {
		// Changes only the footer flag of the node; the title has its own command.
		super("Footer Visibility", node, visible, ContainerNode::isFooterVisible, ContainerNode::setFooterVisible);
	}
}
