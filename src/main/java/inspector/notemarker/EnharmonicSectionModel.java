/*
 * Property helper for the enharmonic section: its filter passes on only notes the section finds
 * relevant, and its property names come from the section.
 */
package inspector.notemarker;

import app.inspector.section.ContentSource;
import app.inspector.section.PropertyChangeFilter;
import app.inspector.section.SectionHelper;

import java.util.List;

// enharmonic name model
class EnharmonicSectionModel extends SectionHelper {
final EnharmonicSection section;

EnharmonicSectionModel(EnharmonicSection parent) {
	section = parent;
}

@Override
protected ContentSource createContentSource() {
	return null;
}

@Override
protected PropertyChangeFilter createFilter() {
	return new NoteFilter(this);
}

@Override
protected List getPropertyNames() {
	return EnharmonicSection.getPropertyNames();
}

@Override
protected void update() {
	// The refresh is skipped while a listener of this section is executing its own command.
	if (!EnharmonicSection.isExecuting(section)) {
		section.refresh();
	}
}

static EnharmonicSection getSection(EnharmonicSectionModel model) {
	return model.section;
}

}
