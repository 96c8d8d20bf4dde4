/*
 * Accepts a note change only if the enharmonic section, reached through its model, reports the
 * note as relevant.
 */
package inspector.notemarker;

import app.core.model.Note;
import app.inspector.section.PropertyChangeFilter;

// note filter for enharmonic spelling
class NoteFilter implements PropertyChangeFilter<Note> {
final EnharmonicSectionModel host;

NoteFilter(EnharmonicSectionModel model) {
	host = model;
}

@Override
public boolean accepts(Note note, Object oldValue, Object newValue) {
	return EnharmonicSectionModel.getSection(host).isRelevant(note);
}

}
