package a.b.l.editors;

import app.inspector.section.PropertyChangeFilter;
import app.model.ContainerNode;

/** Passes the changes of the diagrams whose style of the legend the section shows. */
class LegendChangeFilter implements PropertyChangeFilter<ContainerNode> {

	private final LegendSection section;

	LegendChangeFilter(LegendSection section) {
		this.section = section;
	}

	@Override
	public boolean accepts(ContainerNode node, Object oldValue, Object newValue) {
		return section.getModelAdapters().contains(node);
	}
}
