package app.inspector.section;

/**
 * Decides whether a property change of a model is one that a section must show.
 */
public interface PropertyChangeFilter<T> {

	/**
	 * The model is the event's source; the values are the event's old and new values.
	 */
	boolean accepts(T model, Object oldValue, Object newValue);
}
