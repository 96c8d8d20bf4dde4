package app.inspector.layout;

import app.core.editor.focus.FocusTracker;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An entry of a label and a spinner that edits a number with digits. Return or focus out commits
 * the spinner's value: a changed value goes to the property change listener as {@link #VALUE}.
 */
public class BaseButtonEditor extends SectionEntry {

	/** The property of the entry's value (a Float). */
	public static final String VALUE = "value";

	/**
	 * Static: one tracker for all entries.
	 */
	private static final FocusTracker focusTracker = new FocusTracker();

	// The controls are made while SectionEntry's constructor lays out: these fields have no initialiser.
	private Spinner spinner;
	private SpinnerHandler spinnerHandler;
	private boolean readOnly;
	private int style;
	/**
	 * Zero until the first focus-in, so a commit before any focus fires only for a non-zero value.
	 */
	private float committed;

	public BaseButtonEditor(String text, Composite parent, TabbedPropertySheetWidgetFactory factory) {
		super(text, parent, factory);
	}

	public BaseButtonEditor(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	/** The tracker that every entry's spinner tells about its focus. */
	public static FocusTracker getFocusTracker() {
		return focusTracker;
	}

	/** The number of controls, and so of grid columns, of the entry. */
	public int getControlCount() {
		// Subclasses that add controls raise this; the grid's column count follows it.
		return 2;
	}

	@Override
	public int getColumnCount() {
		return getControlCount();
	}

	@Override
	protected List getControls() {
		// The spinner is null until createSelectionControl runs.
		return Arrays.asList(getLabel(), spinner);
	}

	protected List getItems() {
		return getControls();
	}

	@Override
	protected void layoutChildren(Composite parent, int columns) {
		createControls(parent, columns);
	}

	protected void createControls(Composite parent, int columns) {
		GridDataFactory.swtDefaults().applyTo(createLabel(parent));
		GridDataFactory.swtDefaults().applyTo(createSelectionControl(parent));
	}

	protected Spinner createSelectionControl(Composite parent) {
		// Made once: a later layout pass reuses the spinner and keeps its listeners from being
		// added twice.
		if (spinner == null) {
			spinner = new Spinner(parent, SWT.BORDER);
			getFactory().adapt(spinner);
			spinnerHandler = new SpinnerModelHandler(this, spinner);
			// what the user changes while the spinner has the focus counts as a change
			spinner.addListener(SWT.FocusIn, event -> committed = spinner.getSelection() / scale());
		}
		return spinner;
	}

	protected Spinner getSpinner() {
		return spinner;
	}

	protected SpinnerHandler getSpinnerHandler() {
		return spinnerHandler;
	}

	/** Hands the spinner's value to the listener when it differs from the one it had on focus or last commit. */
	protected void commit() {
		// With 2 digits the scale is 100, so a selection of 1250 gives 12.5.
		float value = spinner.getSelection() / scale();
		// Exact comparison: the same selection and digits always give the same float.
		if (value != committed) {
			float old = committed;
			committed = value;
			firePropertyChange(VALUE, old, value);
		}
	}

	/** The spinner selection that shows the value. */
	protected int formatValue(float value) {
		// Rounds to the nearest step: with 1 digit, 2.46 gives 25, shown as 2.5.
		return Math.round(value * scale());
	}

	private float scale() {
		return (float) Math.pow(10, spinner.getDigits());
	}

	public void setStyle(int style) {
		this.style = style;
	}

	/**
	 * Call before the setters below: they scale by the digits the spinner has when they run.
	 */
	public void setDigits(int digits) {
		spinner.setDigits(digits);
	}

	public void setMinimum(float minimum) {
		spinner.setMinimum(formatValue(minimum));
	}

	public void setMaximum(float maximum) {
		spinner.setMaximum(formatValue(maximum));
	}

	public void setIncrement(float increment) {
		spinner.setIncrement(formatValue(increment));
	}

	public void setPageIncrement(float pageIncrement) {
		spinner.setPageIncrement(formatValue(pageIncrement));
	}

	public void setEditable(boolean editable) {
		// Stored as read-only, so the default false means editable.
		readOnly = !editable;
		updateButtonState();
	}

	protected boolean isApplicable() {
		return !readOnly;
	}

	protected boolean isEnabledByParent() {
		return isEnabled();
	}

	/** Enables the controls where the entry is editable and enabled. */
	protected void updateButtonState() {
		spinner.setEnabled(isApplicable() && isEnabledByParent());
	}
}
