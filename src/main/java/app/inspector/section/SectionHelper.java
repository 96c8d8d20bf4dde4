package app.inspector.section;

import app.model.ActionTarget;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Listens to the models of a section for the helper's property names, passes each change through
 * its filter and lets the section show the new values.
 */
public abstract class SectionHelper implements PropertyChangeListener {

	/**
	 * Kept so that dispose removes this listener from exactly the models it was added to.
	 */
	private final List<ActionTarget> models = new ArrayList<>();
	private PropertyChangeFilter filter;
	private boolean refreshing;

	protected abstract ContentSource createContentSource();

	protected abstract PropertyChangeFilter createFilter();

	protected abstract List getPropertyNames();

	/** Shows the accepted change; called on the thread that changed the model. */
	protected void update() {
	}

	/** Listens to the given models from now on, in place of the earlier ones. */
	public void refresh(Collection newModels) {
		// Drops the earlier models first, so a model in both selections is listened to only once.
		dispose();
		for (Object model : newModels) {
			// Models that are not ActionTargets are skipped.
			if (model instanceof ActionTarget) {
				ActionTarget target = (ActionTarget) model;
				models.add(target);
				target.addPropertyChangeListener(this);
			}
		}
	}

	/** While the section refreshes itself, the changes it causes are not shown again. */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void dispose() {
		models.forEach(model -> model.removePropertyChangeListener(this));
		models.clear();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Changes under other names, or made while refreshing, are dropped before any filter is
		// made.
		if (refreshing || !getPropertyNames().contains(event.getPropertyName())) {
			return;
		}
		if (filter == null) {
			filter = createFilter();
		}
		// Without a filter every matching change is shown; createFilter is then asked again on
		// each change.
		if (filter == null || filter.accepts(event.getSource(), event.getOldValue(), event.getNewValue())) {
			update();
		}
	}
}
