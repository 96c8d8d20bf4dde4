/*
 * Builds a command labelled "Octaves" that sets the octave array a diagram node shows, giving the
 * base property command the node's getter and setter.
 */
package app.fretboard.diagram.model.commands;

import app.base.command.SetPropertyCommand;
import app.model.ContainerNode;

/** Sets the octaves a diagram shows. */
public class SetOctavesCommand extends SetPropertyCommand<ContainerNode, Integer[]> {

	public SetOctavesCommand(ContainerNode node, Integer[] octaves) {
		super("Octaves", node, octaves, ContainerNode::getOctaves, ContainerNode::setOctaves);
	}
}
