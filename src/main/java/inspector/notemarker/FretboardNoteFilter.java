/*
 * Accepts a note change only when the dialog reached through its model judges that note relevant.
 */
package inspector.notemarker;

import app.core.model.Note;
import app.inspector.section.PropertyChangeFilter;

// note filter for the note marker dialog
class FretboardNoteFilter implements PropertyChangeFilter<Note> {
final FretboardModel host;

FretboardNoteFilter(FretboardModel model) {
	host = model;
}

@Override
public boolean accepts(Note note, Object oldValue, Object newValue) {
	// The old and new values are ignored, so only the note itself decides.
	return NoteMarkerDialog.isRelevant(FretboardModel.getDialog(host), note);
}

}
