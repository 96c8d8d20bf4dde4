package inspector.notemarker;

import app.core.model.MarkerShape;
import app.editor.model.ShapeType;

/** The shapes a note marker can have, as the shape combo offers them. */
enum ShapeKind {
	/**
	 * DIAMOND is a square at 45 and INVERTED_TRIANGLE a triangle at 180. Each constant builds its
	 * shape once, and getShape hands out that instance.
	 */
	CIRCLE(ShapeType.CIRCLE, 0), SQUARE(ShapeType.SQUARE, 0), DIAMOND(ShapeType.SQUARE, 45),
	TRIANGLE(ShapeType.TRIANGLE, 0), INVERTED_TRIANGLE(ShapeType.TRIANGLE, 180), X(ShapeType.X, 0);

	private final MarkerShape shape;

	ShapeKind(ShapeType type, int rotation) {
		shape = new MarkerShape(type, rotation);
	}

	MarkerShape getShape() {
		return shape;
	}
}
