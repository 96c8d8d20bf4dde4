package app.inspector.section;

import org.eclipse.swt.widgets.Control;

/**
 * The error decoration of a field; its message is the decoration's description text.
 */
public class ControlDecoration extends org.eclipse.jface.fieldassist.ControlDecoration {

	public ControlDecoration(Control control, int position) {
		super(control, position);
	}

	/**
	 * The message becomes the description text that the decoration shows.
	 */
	public void setMessage(String message) {
		setDescriptionText(message);
	}
}
