package app.inspector.layout;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The check box of a field editor that says whether the entry's own value is used.
 */
public class UseValueButton extends Button {

	public UseValueButton(Composite parent) {
		super(parent, SWT.CHECK);
	}

	public boolean isUseValue() {
		return getSelection();
	}

	public void setUseValue(boolean useValue) {
		setSelection(useValue);
	}

	@Override
	protected void checkSubclass() {
		// a plain check box with two names for its selection
	}
}
