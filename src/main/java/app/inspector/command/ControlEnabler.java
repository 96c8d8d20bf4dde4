package app.inspector.command;

import org.eclipse.swt.widgets.Control;

/**
 * Enables/disables a {@link Control} or similar.
 * 
 */
class ControlEnabler implements Toggleable {

	/** The control. */
	private final Control control;

	/**
	 * Instantiates a new control enabler.
	 * 
	 * @param control
	 *            the control
	 */
	ControlEnabler(Control control) {
		this.control = control;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.control.setEnabled(enabled);
	}

	/**
	 * Returns whether the control is enabled.
	 */
	@Override
	public boolean isEnabled() {
		return this.control.getEnabled();
	}
}
