package app.inspector.section;

import java.util.Collections;
import java.util.List;

/**
 * The helper of a section that refreshes only through its own commands: it observes no property.
 */
public class DefaultSectionHelper extends SectionHelper {

	@Override
	protected ContentSource createContentSource() {
		return null;
	}

	@Override
	protected PropertyChangeFilter createFilter() {
		return null;
	}

	@Override
	protected List getPropertyNames() {
		return Collections.emptyList();
	}
}
