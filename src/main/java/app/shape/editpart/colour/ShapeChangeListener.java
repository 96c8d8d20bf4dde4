package app.shape.editpart.colour;

import app.inspector.section.DebouncedSelectionListener;

/** Lets the marker shape section show the shape of its elements again after they change. */
class ShapeChangeListener extends DebouncedSelectionListener {
	final MarkerShapeSection section;

	ShapeChangeListener(MarkerShapeSection section) {
		this.section = section;
	}

	@Override
	protected void update() {
		// The section's models are read at each update, not when the listener was made.
		MarkerShapeSection.updateSelectionOf(section, section.getModelAdapters());
	}
}
