package app.core.layout.size;

/**
 * The edit domain of the property commands: it holds the value that the commands of their items
 * are built with.
 */
public interface CustomSize {

	/**
	 * The value last set; its type is whatever the commands that read it expect.
	 */
	Object getValue();

	/**
	 * Takes the value that the next commands are built with.
	 *
	 * @param show whether a control that edits the value shows it too
	 */
	void setValue(Object value, boolean show);
}
