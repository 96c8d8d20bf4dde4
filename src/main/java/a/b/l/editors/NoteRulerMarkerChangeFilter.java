package a.b.l.editors;

import app.inspector.section.PropertyChangeFilter;
import app.model.ContainerNode;

/** Passes the changes of the diagrams whose style of the fret numbers the section shows. */
class NoteRulerMarkerChangeFilter implements PropertyChangeFilter<ContainerNode> {

	private final NoteRulerMarkerSection section;

	NoteRulerMarkerChangeFilter(NoteRulerMarkerSection section) {
		this.section = section;
	}

	@Override
	public boolean accepts(ContainerNode node, Object oldValue, Object newValue) {
		return section.getModelAdapters().contains(node);
	}
}
