package a.b.l.editors;

import app.inspector.section.PropertyChangeFilter;
import app.model.ContainerNode;

/** Passes the changes of the diagrams whose style of the tuning text the section shows. */
class InstrumentTuningChangeFilter implements PropertyChangeFilter<ContainerNode> {

	private final InstrumentTuningSection2 section;

	InstrumentTuningChangeFilter(InstrumentTuningSection2 section) {
		this.section = section;
	}

	@Override
	public boolean accepts(ContainerNode node, Object oldValue, Object newValue) {
		return section.getModelAdapters().contains(node);
	}
}
