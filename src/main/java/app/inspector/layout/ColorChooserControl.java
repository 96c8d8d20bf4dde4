package app.inspector.layout;

import app.inspector.section.ColorButtonControl;
import app.property.command.ColorPresenter;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A colour chooser: a radio button for the default colour (ColorMode.DEFAULT), a radio button
 * with a colour button for an own colour (ColorMode.OVERRIDE). The user's choices go to the
 * change listener; while there is none, they change nothing.
 */
public class ColorChooserControl {

	private final Composite composite;
	private final Button defaultButton;
	private final Button overrideButton;
	private final ColorButtonControl colorButton;
	private ColorPresenter changeListener;
	private SectionMarker marker;

	public ColorChooserControl(Composite parent, FormToolkit toolkit) {
		composite = toolkit.createComposite(parent);
		// Three columns: default radio, override radio, colour button.
		GridLayoutFactory.fillDefaults().numColumns(3).applyTo(composite);
		defaultButton = toolkit.createButton(composite, null, SWT.RADIO);
		overrideButton = toolkit.createButton(composite, null, SWT.RADIO);
		colorButton = new ColorButtonControl(composite, toolkit);
		defaultButton.addListener(SWT.Selection, e -> choose(defaultButton, ColorMode.DEFAULT));
		overrideButton.addListener(SWT.Selection, e -> choose(overrideButton, ColorMode.OVERRIDE));
		// The button's current colour goes as the old one, with the chosen rgb as the new.
		colorButton.addColorListener(rgb -> {
			if (changeListener != null) {
				changeListener.colorChanged(colorButton.getColor(), rgb);
			}
		});
	}

	private void choose(Button button, SectionMarker chosen) {
		// a radio button also notifies when it loses the selection
		if (button.getSelection() && changeListener != null) {
			// The old marker is the one last set by setMarker, not the other radio.
			changeListener.markerChanged(marker, chosen);
		}
	}

	public Composite getControl() {
		return composite;
	}

	public ColorButtonControl getColorButton() {
		return colorButton;
	}

	/** The label of the default marker. */
	public void setLabel(String label) {
		defaultButton.setText(label);
	}

	/** The presenter hears the user's choices from now on. */
	public void setPresenter(ColorPresenter presenter) {
		// Same as setChangeListener; null stops the notifications.
		setChangeListener(presenter);
	}

	public void setChangeListener(ColorPresenter listener) {
		changeListener = listener;
	}

	/** Selects the radio button of the marker; null (mixed) selects neither. */
	public void setMarker(SectionMarker marker) {
		// Kept as the old marker for the next markerChanged call.
		this.marker = marker;
		// Calling equals on the constant lets a null marker select neither radio without failing.
		defaultButton.setSelection(ColorMode.DEFAULT.equals(marker));
		overrideButton.setSelection(ColorMode.OVERRIDE.equals(marker));
	}

	public void setColor(RGB rgb) {
		colorButton.setColor(rgb);
	}
}
