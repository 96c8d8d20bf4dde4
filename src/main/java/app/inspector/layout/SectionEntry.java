/*
 * Abstract base for one entry of a property section: subclasses supply the controls, the column
 * count and how the controls are placed, while this class holds the entry's text, enabled state,
 * optional label, help text and updater. The text-and-parent constructors store the text as
 * enabled, give the parent a margin-free GridLayout with getColumnCount() columns, then call
 * layoutChildren. Because this happens inside the constructor, subclass overrides run before the
 * subclass's own fields are assigned. runUpdater later hands the entry and a width to the updater,
 * and property changes go to a single listener.
 */
package app.inspector.layout;

import app.inspector.section.BasePropertySection;
import app.inspector.section.ControlEventListener;
import app.common.PlatformFlags;
import app.inspector.InspectorMessages;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A section in a tab of the custom sheet is composed of one or more entries. These entries are responsible to layout the controls of which they are composed.
 * 
 */
public abstract class SectionEntry {

	/** Shared sections, created with two slots if not yet set */
	private static BasePropertySection[] cachedSections;

	static {
		// Runs once at class initialisation, so getCachedSections returns a two-slot array, both
		// slots null, until setCachedSections replaces it.
		if (getCachedSections() == null) {
			setCachedSections(new BasePropertySection[2]);
		}
	}

	/**
	 * The ControlEventListener instance is not kept here; the button is returned for the caller to
	 * place.
	 */
	public static Button createResetButton(final Composite parent, final TabbedPropertySheetWidgetFactory widgetFactory) {
		final Button resetButton = widgetFactory.createButton(parent, InspectorMessages.SectionEntry_buttonResetText, SWT.PUSH | SWT.NO_FOCUS);
		resetButton.setFont(parent.getFont());
		resetButton.setToolTipText(InspectorMessages.SectionEntry_buttonResetTooltip);
		new ControlEventListener(resetButton);
		return resetButton;
	}

	/**
	 * Same as the reset button but without a tooltip.
	 */
	public static Button createApplyButton(final Composite parent, final TabbedPropertySheetWidgetFactory widgetFactory) {
		final Button applyButton = widgetFactory.createButton(parent, InspectorMessages.SectionEntry_buttonApplyText, SWT.PUSH | SWT.NO_FOCUS);
		applyButton.setFont(parent.getFont());
		new ControlEventListener(applyButton);
		return applyButton;
	}

	private String text;

	private Label label;

	private IPropertyChangeListener changeListener;

	private boolean enabled;

	private String helpText;

	private TabbedPropertySheetWidgetFactory factory;

	private BiConsumer updater;

	protected SectionEntry(final TabbedPropertySheetWidgetFactory factory) {
		this(factory, LayoutActions.spanLeadingLabel);
	}

	protected SectionEntry(final TabbedPropertySheetWidgetFactory factory, final BiConsumer updater) {
		this.factory = factory;
		this.updater = updater;
	}

	protected SectionEntry(final String text, final Composite parent, final TabbedPropertySheetWidgetFactory factory) {
		this(factory);
		setTextState(text, true);
		applyLayout(parent);
	}

	protected SectionEntry(final String text, final Composite parent, final TabbedPropertySheetWidgetFactory factory, final BiConsumer updater) {
		this(factory, updater);
		setTextState(text, true);
		applyLayout(parent);
	}

	protected TabbedPropertySheetWidgetFactory getFactory() {
		return factory;
	}

	/**
	 * A null updater is skipped. Example with spanLeadingLabel: a column count of 2 and a width of
	 * 4 places a label spanning 2 columns after the first control.
	 */
	public void runUpdater(final int iterationWidth) {
		Optional.ofNullable(updater).ifPresent(u -> u.accept(this, iterationWidth));
	}

	/**
	 * Replaces any layout already on the parent; layoutChildren receives the same column count.
	 */
	protected void applyLayout(final Composite parent) {
		final GridLayout layout = new GridLayout();
		layout.numColumns = getColumnCount();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		// Under the compact flag, controls also sit with no spacing between rows or columns.
		if (PlatformFlags.compactLayout) {
			layout.verticalSpacing = 0;
			layout.horizontalSpacing = 0;
		}
		parent.setLayout(layout);
		layoutChildren(parent, layout.numColumns);
	}

	public void refresh() {
		/*
		 * does nothing by default.
		 */
	}

	protected abstract void layoutChildren(Composite parent, int columns);

	/**
	 * With no listener set, nothing is sent; the event's source is this entry.
	 */
	protected void firePropertyChange(final String propertyId, final Object oldValue, final Object newValue) {
		if (changeListener == null) {
			return;
		}
		changeListener.propertyChange(new PropertyChangeEvent(this, propertyId, oldValue, newValue));
	}

	protected Label getLabel() {
		return label;
	}

	/**
	 * Creates the label at most once while it lives; the dispose listener clears the field so a
	 * later call builds a new one. A null text leaves the label empty, and it takes the entry's
	 * current enabled state.
	 */
	protected Label createLabel(final Composite parent) {
		if (label == null) {
			label = new Label(parent, SWT.LEFT);
			label.setFont(parent.getFont());
			Optional.ofNullable(text).ifPresent(t -> label.setText(t));
			label.setEnabled(enabled);
			label.addDisposeListener(e -> label = null);
		}
		return label;
	}

	public String getText() {
		return text;
	}

	public abstract int getColumnCount();

	protected abstract List getControls();

	/**
	 * Unlike setText and setEnabled, this only stores the values and does not touch an existing
	 * label.
	 */
	protected void setTextState(final String text, final boolean enabled) {
		Assert.isNotNull(text);
		this.text = text;
		this.enabled = enabled;
	}

	/**
	 * Set the text of the field (as displayed in section)
	 * 
	 * @param text
	 *            content of field
	 */
	public void setText(final String text) {
		// A null text fails the assertion; an existing label shows the new text at once.
		Assert.isNotNull(text);
		this.text = text;
		Optional.ofNullable(label).ifPresent(l -> l.setText(text));
	}

	public void setPropertyChangeListener(final IPropertyChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * The label, if any, follows the flag at once.
	 */
	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
		Optional.ofNullable(label).ifPresent(l -> l.setEnabled(enabled));
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * getHelpText returns null until this is called.
	 */
	public void setHelpText(final String helpText) {
		Assert.isNotNull(helpText);
		this.helpText = helpText;
	}

	public String getHelpText() {
		return helpText;
	}

	protected BiConsumer getUpdater() {
		return updater;
	}

	/**
	 * The array is held as given and shared by every entry.
	 */
	public static void setCachedSections(final BasePropertySection[] sections) {
		cachedSections = sections;
	}

	public static BasePropertySection[] getCachedSections() {
		return cachedSections;
	}
}
