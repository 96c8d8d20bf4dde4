package app.core.commands.element.font;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.FontData;

/** Sets the font of the tuning text of a diagram. */
public class SetTuningFontCommand extends SetPropertyCommand<ContainerNode, FontData> {

	public SetTuningFontCommand(ContainerNode node, FontData font) {
		// The tuning text's font is stored as the node's instrument tuning font.
		super("Tuning Font", node, font, ContainerNode::getInstrumentTuningFont, ContainerNode::setInstrumentTuningFont);
	}
}
