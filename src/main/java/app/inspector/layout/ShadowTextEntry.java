package app.inspector.layout;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An entry of a check box and its label that turns the shadow of a text on or off: a click goes
 * to the property change listener as {@link #SHADOW} (a Boolean).
 */
public class ShadowTextEntry extends SectionEntry {

	public static final String SHADOW = "shadow";

	private Button button;

	public ShadowTextEntry(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		super("", parent, factory);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	protected List getControls() {
		// The check box comes before its label, as laid out.
		return Arrays.asList(button, getLabel());
	}

	@Override
	protected void layoutChildren(Composite parent, int columns) {
		// Made before the label, so the check box takes the first grid column.
		button = getFactory().createButton(parent, null, SWT.CHECK);
		GridDataFactory.swtDefaults().applyTo(button);
		GridDataFactory.swtDefaults().applyTo(createLabel(parent));
		// The old value is the opposite of the new one, since a click flips the check box.
		button.addListener(SWT.Selection, event -> firePropertyChange(SHADOW, !button.getSelection(), button.getSelection()));
	}

	protected Button getButton() {
		return button;
	}
}
