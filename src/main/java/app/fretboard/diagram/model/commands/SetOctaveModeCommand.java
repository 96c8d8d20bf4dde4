/*
 * Builds a command labelled "Upper Extensions" that sets a diagram node's octave mode, giving the
 * base property command the node's getter and setter.
 */
package app.fretboard.diagram.model.commands;

import app.base.command.SetPropertyCommand;
import app.fretboard.model.chord.extension.OctaveMode;
import app.model.ContainerNode;

/** Sets how a diagram names the upper extensions. */
public class SetOctaveModeCommand extends SetPropertyCommand<ContainerNode, OctaveMode> {

	public SetOctaveModeCommand(ContainerNode node, OctaveMode mode) {
		super("Upper Extensions", node, mode, ContainerNode::getOctaveMode, ContainerNode::setOctaveMode);
	}
}
