/*
 * Property helper for the note marker dialog: its filter asks the dialog whether a changed note is
 * relevant, and an accepted change refreshes the dialog.
 */
package inspector.notemarker;

import app.inspector.section.ContentSource;
import app.inspector.section.PropertyChangeFilter;
import app.inspector.section.SectionHelper;

import java.util.List;

// property helper for the note marker dialog
class FretboardModel extends SectionHelper {
final NoteMarkerDialog dialog;

FretboardModel(NoteMarkerDialog dlg) {
	dialog = dlg;
}

@Override
protected ContentSource createContentSource() {
	return null;
}

@Override
protected PropertyChangeFilter createFilter() {
	return new FretboardNoteFilter(this);
}

@Override
protected List getPropertyNames() {
	return NoteMarkerDialog.getPropertyNames();
}

@Override
protected void update() {
	// Unlike the enharmonic model, this refreshes unconditionally and has no executing flag to
	// check.
	dialog.refresh();
}

static NoteMarkerDialog getDialog(FretboardModel model) {
	return model.dialog;
}

}
