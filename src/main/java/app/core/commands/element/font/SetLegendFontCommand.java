package app.core.commands.element.font;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.FontData;

/** Sets the font of the legend of a diagram. */
public class SetLegendFontCommand extends SetPropertyCommand<ContainerNode, FontData> {

	public SetLegendFontCommand(ContainerNode node, FontData font) {
		// The getter and setter pair fixes which font of the node this command changes.
		super("Legend Font", node, font, ContainerNode::getLegendFont, ContainerNode::setLegendFont);
	}
}
