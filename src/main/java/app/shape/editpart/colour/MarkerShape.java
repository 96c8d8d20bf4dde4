package app.shape.editpart.colour;

import app.editor.model.ElementPredicates;
import app.editor.model.ShapeType;

/** The marker shapes a coloured element can have, as the shape combo offers them. */
public enum MarkerShape {
	/**
	 * A hollow shape has the same type as its filled one and differs only by style: 1 for hollow,
	 * 0 for filled.
	 */
	CIRCLE(ShapeType.CIRCLE, 0), SQUARE(ShapeType.SQUARE, 0), HOLLOW_CIRCLE(ShapeType.CIRCLE, 1),
	HOLLOW_SQUARE(ShapeType.SQUARE, 1);

	private final ElementPredicates predicates;

	MarkerShape(ShapeType type, int style) {
		predicates = new ElementPredicates(type, style);
	}

	public ElementPredicates getPredicates() {
		return predicates;
	}
}
