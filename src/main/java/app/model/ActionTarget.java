package app.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * An element of the diagram that the inspector edits: it carries bound properties, and every
 * setter fires a change under the model's own property name.
 */
public abstract class ActionTarget {

	/**
	 * Every event names this element as its source.
	 */
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		// PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
		// setting an unchanged value tells no listener.
		changes.firePropertyChange(property, oldValue, newValue);
	}
}
