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
public boolean accepts(Note t, Object arg1, Object arg2) {
	return EnharmonicSectionModel.getSection(host).isRelevant(t);
}

}
