package app.inspector.command;

import app.inspector.section.ColorButtonControl;

import org.eclipse.swt.widgets.Control;

/**
 * Factory for Enabler.
 * 
 */

public final class EnablerFactory {

	/**
	 * Instantiates a new enabler factory.
	 */
	private EnablerFactory() {}

	/**
	 * Enabler for.
	 * 
	 * @param control
	 *            the control
	 * @return the enabler
	 */
	public static Toggleable enablerFor(Control control) {
		// Plain SWT controls use setEnabled directly.
		return new ControlEnabler(control);
	}

	/**
	 * Enabler for.
	 * 
	 * @param colorButtonControl
	 *            the color button
	 * @return the enabler
	 */
	public static Toggleable enablerFor(final ColorButtonControl colorButtonControl) {
		// Colour buttons go through the host's own enabling method instead of Control.setEnabled.
		return new ContextEnabler(colorButtonControl);
	}

}
