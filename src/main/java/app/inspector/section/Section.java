package app.inspector.section;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.widgets.Control;

/**
 * One of the stacked sections of a {@link ChoiceSection}: its control, its refresh, and the
 * listeners told when it becomes the current one.
 */
public abstract class Section {

	/**
	 * A listener added twice is kept once.
	 */
	private final ListenerList<IPropertyChangeListener> listeners = new ListenerList<>();

	public abstract Control getControl();

	/** Shows the section's value again. */
	public abstract void refresh();

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * A copy of the listeners as an array, in the order they were added.
	 */
	public Object[] getListeners() {
		return listeners.getListeners();
	}
}
