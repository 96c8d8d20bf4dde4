package app.inspector.section;

import app.model.ColorTarget;

import java.util.function.Consumer;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A row of a colour section: a label and a colour button for the section's first selected element;
 * the colour chosen on the button goes to the row's listener.
 */
public abstract class ColorSection {

	private final BasePropertySection<?> section;
	private final String label;
	/**
	 * Kept in a field because each evaluation of this::colourChosen makes a new object, and
	 * removeColorListener needs the instance that was added.
	 */
	private final Consumer<RGB> listener = this::colourChosen;
	private Composite control;
	private ColorButtonControl colourSelector;

	protected ColorSection(BasePropertySection<?> section, String label) {
		this.section = section;
		this.label = label;
	}

	/** Creates the label and, in the next column, the row's controls. */
	public void createControls(Composite parent, FormToolkit toolkit) {
		toolkit.createLabel(parent, label);
		control = toolkit.createComposite(parent);
		// Two columns; the colour button takes the first.
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(control);
		colourSelector = new ColorButtonControl(control, toolkit);
		colourSelector.addColorListener(listener);
	}

	protected abstract void colourChosen(RGB rgb);

	/** The element's colour that the row shows. */
	public abstract RGB getColour(ColorTarget target);

	/** The element the row edits: the section's first. */
	protected ColorTarget getTarget() {
		// Throws on an empty selection, so callers check isEnabled first; the first element must
		// be a ColorTarget.
		return (ColorTarget) section.getModelAdapters().get(0);
	}

	public ColorButtonControl getColourSelector() {
		return colourSelector;
	}

	public Consumer<RGB> getListener() {
		return listener;
	}

	/** A row can be edited while its section has a selection. */
	public boolean isEnabled() {
		return !section.getModelAdapters().isEmpty();
	}

	public Composite getControl() {
		return control;
	}
}
