/*
 * Builds a command, labelled "Marker Shape", that gives one coloured element new
 * ElementPredicates, its shape type and style, through the element's predicates getter and setter.
 */
package app.editor.model.commands.note;

import app.base.command.SetPropertyCommand;
import app.editor.model.ColouredElement;
import app.editor.model.ElementPredicates;

/** Sets the marker shape of a coloured element. */
public class SetMarkerShapeCommand extends SetPropertyCommand<ColouredElement, ElementPredicates> {

	public SetMarkerShapeCommand(ColouredElement element, ElementPredicates predicates) {
		super("Marker Shape", element, predicates, ColouredElement::getPredicates, ColouredElement::setPredicates);
	}
}
