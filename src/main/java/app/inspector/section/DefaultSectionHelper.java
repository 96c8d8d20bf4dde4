package app.inspector.section;

import java.util.Collections;
import java.util.List;

import org.eclipse.ui.views.properties.tabbed.ISection;

/**
 * The helper of a section that refreshes only through its own commands: it observes no property.
 */
public class DefaultSectionHelper extends SectionHelper {

	public DefaultSectionHelper() {
	}

	/** The helper of a section that is its own owner: as it observes nothing, it keeps neither. */
	public DefaultSectionHelper(ISection section, Object owner) {
	}

	@Override
	protected ContentSource createContentSource() {
		// Null, because the helper reads no content source.
		return null;
	}

	@Override
	protected PropertyChangeFilter createFilter() {
		// Null, because the helper has no filter.
		return null;
	}

	@Override
	protected List getPropertyNames() {
		// Empty, so no model change triggers a refresh.
		return Collections.emptyList();
	}
}
