package app.inspector.section;

import app.common.PlatformFlags;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A checkbox or radio button with a separate label, so that clicking the label can also change the
 * button.
 */
public class CheckboxLabelComposite extends Composite {

	private final Button checkbox;
	private final Label label;
	private final SelectionListener listener;

	/**
	 * Creates a new composite for a checkbox.
	 * @param parent parent composite
	 * @param style check SWT.CHECK, SWT.RADIO, SWT.FLAT
	 * @param toolkit
	 * @param text label for the checkbox
	 * @param listener control listener of the checkbox (not null)
	 */
	CheckboxLabelComposite(Composite parent, int style, FormToolkit toolkit, String text,
			SelectionListener listener) {

		// Create the parent composite
		super(parent, style);

		// The listener is required. With assertions disabled, a null is not caught here.
		assert listener != null;

		this.listener = listener;

		var isRadio = (style & SWT.RADIO) != 0;

		// Create the button
		checkbox = toolkit.createButton(this, null, style);
		// Mutual exclude radio buttons
		if (isRadio) {
			// Radio buttons in different composites do not exclude each other, so selecting this
			// one clears every other radio button under parent at any depth.
			checkbox.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> unselectOthers(parent)));
		}
		// Added after the exclusion, so the caller's listener sees only this radio selected.
		checkbox.addSelectionListener(listener);

		// Create the label
		label = toolkit.createLabel(this, text);
		// Label clicks go through CheckToggleListener, which gets the radio flag and the parent so
		// it can keep the same exclusion.
		label.addMouseListener(new CheckToggleListener(this, isRadio, parent));

		layoutChildren();
	}

	private void unselectOthers(Composite parent) {
		collectButtons(parent).stream().filter(b -> b != checkbox).forEach(b -> b.setSelection(false));
	}

	/**
	 * Recurses into nested composites and keeps only RADIO style buttons. The set holds each
	 * button once.
	 */
	private Collection<Button> collectButtons(Composite parent) {
		var shared = Preferences.getSharedValue();
		var buttons = new HashSet<Button>();
		for (var child : parent.getChildren()) {
			if (child instanceof Button && (child.getStyle() & SWT.RADIO) != 0) {
				var button = (Button) child;
				buttons.add(button);
			} else if (child instanceof Composite) {
				var subComposite = (Composite) child;
				buttons.addAll(collectButtons(subComposite));
			}
		}
		return buttons;
	}

	/**
	 * On macOS the column gap is 0, the button width is hinted to 18 and the label moves down 1
	 * pixel. Elsewhere the gap is 4 and the width is the default.
	 */
	private void layoutChildren() {
		// Layout the composite
		GridLayoutFactory.fillDefaults()
				.numColumns(2)
				.spacing(PlatformFlags.OS_MACOSX ? 0 : 4, 4)
				.applyTo(this);
		// Layout the button
		GridDataFactory.fillDefaults().align(SWT.LEFT, SWT.TOP)
				.grab(false, true)
				.hint(PlatformFlags.OS_MACOSX ? 18 : SWT.DEFAULT, SWT.DEFAULT)
				.applyTo(checkbox);
		// Layout the label
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.CENTER)
				.grab(true, true)
				.indent(0, PlatformFlags.OS_MACOSX ? 1 : 0)
				.applyTo(label);
	}

	// Overrides
	/**
	 *
	 * @see org.eclipse.swt.widgets.Control#setFont(org.eclipse.swt.graphics.Font)
	 */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		checkbox.setFont(font);
		label.setFont(font);
	}

	/**
	 * Returns the state of the checkbox control
	 * @return the state of the checkbox
	 */
	public boolean isSelected() {
		return checkbox.getSelection();
	}

	/**
	 * Sets the state of the checkbox control
	 * @param checked
	 */
	public void setSelected(boolean checked) {
		checkbox.setSelection(checked);
	}

	/**
	 * Sets the text of the label
	 * @param text
	 */
	public void setText(String text) {
		label.setText(text);
	}

	/**
	 * Sets a new tooltip for the label
	 * @param tooltip
	 */
	public void setToolTipText(String tooltip) {
		// The tooltip is set on both children, so hovering either one shows it.
		label.setToolTipText(tooltip);
		checkbox.setToolTipText(tooltip);
	}

	/**
	 *
	 * @see org.eclipse.swt.widgets.Control#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {

		// Do default behavior
		super.setEnabled(enabled);

		// Set label color based on its enabled state
		label.setForeground(getDisplay().getSystemColor(enabled ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_GRAY));
		// The grey foreground marks the disabled state on the label as well as disabling it.
		label.setEnabled(enabled);
		checkbox.setEnabled(enabled);
	}
	// End overrides

	public static Button getCheckbox(CheckboxLabelComposite owner) {
		return owner.checkbox;
	}

	static Label getLabel(CheckboxLabelComposite owner) {
		return owner.label;
	}

	static SelectionListener getListener(CheckboxLabelComposite owner) {
		return owner.listener;
	}

	static void unselectOthers(CheckboxLabelComposite owner, Composite group) {
		owner.unselectOthers(group);
	}
}
