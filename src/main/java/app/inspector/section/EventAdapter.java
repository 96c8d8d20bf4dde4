package app.inspector.section;

import org.eclipse.swt.widgets.Control;

/**
 * Keeps the pressed state of a control between its activation and its selection, and the last
 * status reported for it.
 */
public class EventAdapter {

	private boolean pressed;
	private String status;

	public void press() {
		pressed = true;
	}

	public void release() {
		pressed = false;
	}

	public boolean isPressed() {
		return pressed;
	}

	public String describe(Control control) {
		return control.getClass().getSimpleName();
	}

	/**
	 * The source is not kept; each message replaces the previous one.
	 */
	public void report(Object source, String message) {
		status = message;
	}

	public String getStatus() {
		return status;
	}

	/** The status of a press not yet released, else null. */
	public String pending() {
		// Also null while pressed if nothing has been reported yet.
		return pressed ? status : null;
	}
}
