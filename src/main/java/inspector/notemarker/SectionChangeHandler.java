package inspector.notemarker;

import app.inspector.section.DebouncedSelectionListener;

/** Lets the shape section show the shape of its note markers again after they change. */
class SectionChangeHandler extends DebouncedSelectionListener {
	final NoteMarkerShapeSection section;

	SectionChangeHandler(NoteMarkerShapeSection section) {
		this.section = section;
	}

	@Override
	protected void update() {
		// The input is read again from the current part and selection before the refresh, so the
		// refresh shows the changed markers.
		section.setInput(section.getPart(), section.getSelection());
		section.refresh();
	}
}
