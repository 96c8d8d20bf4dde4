package app.core.model;

import app.editor.model.ColouredElement;
import app.model.NamedItem;

/**
 * A shape of the diagram, drawn as a coloured element.
 */
public class ShapeModel extends ColouredElement {

	private final NamedItem type;

	/**
	 * Built with no colours, so its colour list is empty and ElementPredicates.isApplicable is
	 * false for it.
	 */
	public ShapeModel(NamedItem type) {
		this.type = type;
	}

	public NamedItem getType() {
		return type;
	}
}
