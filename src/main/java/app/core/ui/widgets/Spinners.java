/*
 * Creates SWT spinners whose selection starts at their minimum; createSpinner is the bordered
 * shortcut with a page step of 10.
 */
package app.core.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

/**
 * Creates the spinners of the sections with their range and steps.
 */
public final class Spinners {

	private Spinners() {
	}

	public static Spinner createSpinner(Composite parent, int minimum, int maximum, int increment) {
		return createStyledSpinner(parent, SWT.BORDER, minimum, maximum, increment, 10);
	}

	public static Spinner createStyledSpinner(Composite parent, int style, int minimum, int maximum, int increment,
			int pageIncrement) {
		Spinner spinner = new Spinner(parent, style);
		// The arguments are selection, minimum, maximum, digits, increment and page increment; 0
		// digits keeps whole numbers.
		spinner.setValues(minimum, minimum, maximum, 0, increment, pageIncrement);
		return spinner;
	}
}
