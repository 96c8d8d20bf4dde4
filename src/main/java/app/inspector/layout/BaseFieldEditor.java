package app.inspector.layout;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A spinner entry with a check box before the spinner that says whether the entry's own value is
 * used: the spinner is enabled only while it is checked, and a change of the check goes to the
 * property change listener as {@link #USE_VALUE}.
 */
public class BaseFieldEditor extends BaseButtonEditor {

	/** The property of the use-value check (a Boolean). */
	public static final String USE_VALUE = "useValue";

	private UseValueButton useValueButton;
	/**
	 * The check as last reported to the listener; false at the start, like a new check box.
	 */
	private boolean used;

	public BaseFieldEditor(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	@Override
	public int getControlCount() {
		return 3;
	}

	@Override
	protected List getControls() {
		return Arrays.asList(getLabel(), useValueButton, getSpinner());
	}

	@Override
	protected void createControls(Composite parent, int columns) {
		createLabel(parent);
		useValueButton = new UseValueButton(parent);
		getFactory().adapt(useValueButton, false, false);
		GridDataFactory.swtDefaults().applyTo(useValueButton);
		useValueButton.addListener(SWT.Selection, event -> refreshValue());
		// The spinner is made after the check box, so the check box comes before it in the grid.
		super.createControls(parent, columns);
		// Runs only once the spinner exists, because updateButtonState reads it.
		updateButtonState();
	}

	protected UseValueButton getUseValueButton() {
		return useValueButton;
	}

	/** Whether the entry's own value is used. */
	public boolean isActive() {
		return useValueButton.isUseValue();
	}

	/** Follows the check: enables the spinner, and hands a changed check to the listener. */
	protected void refreshValue() {
		updateButtonState();
		boolean active = isActive();
		if (active != used) {
			used = active;
			// A boolean that changed was the opposite before.
			firePropertyChange(USE_VALUE, !active, active);
		}
	}

	@Override
	protected void updateButtonState() {
		// Super sets the spinner's enablement again on every call, so an earlier uncheck does not
		// leave the check box disabled.
		super.updateButtonState();
		useValueButton.setEnabled(getSpinner().getEnabled());
		// The check box takes the editable and enabled state, then the spinner is also limited to
		// a checked box.
		getSpinner().setEnabled(useValueButton.getEnabled() && isActive());
	}
}
