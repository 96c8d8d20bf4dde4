package app.core.commands.element.font;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.FontData;

/** Sets the font of the fret numbers of a diagram. */
public class SetNoteRulerMarkerFontCommand extends SetPropertyCommand<ContainerNode, FontData> {

	public SetNoteRulerMarkerFontCommand(ContainerNode node, FontData font) {
		// Named for fret numbers, but it changes the node's note ruler marker font.
		super("Fret Number Font", node, font, ContainerNode::getNoteRulerMarkerFont, ContainerNode::setNoteRulerMarkerFont);
	}
}
