package app.core.model;

import app.editor.model.ShapeType;

/**
 * The shape of a note marker: its kind, turned by a rotation in degrees.
 */
public record MarkerShape(ShapeType type, int rotation) {

	/**
	 * These getters duplicate the record accessors type() and rotation().
	 */
	public ShapeType getType() {
		return type;
	}

	public int getRotation() {
		return rotation;
	}
}
