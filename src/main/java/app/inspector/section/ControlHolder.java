package app.inspector.section;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The texture section of a {@link ChoiceSection}: a text field and its Apply button, which hands
 * the new text to the section's listeners.
 */
public class ControlHolder extends Section {

	private final Composite composite;
	private final Text text;
	/**
	 * The model's text. The field may hold typed text that differs from it until refresh() runs.
	 */
	private String value = "";

	public ControlHolder(Composite parent, FormToolkit toolkit) {
		composite = toolkit.createComposite(parent);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(composite);
		text = toolkit.createText(composite, "", SWT.BORDER);
		// Takes the free width, with a width hint of 100 pixels.
		GridDataFactory.fillDefaults().grab(true, false).hint(100, SWT.DEFAULT).applyTo(text);
		toolkit.createButton(composite, InspectorMessages.FretsAndStringSection_buttonApply, SWT.PUSH)
				.addSelectionListener(new FocusAndUpdateListener(this));
	}

	/**
	 * Gives other classes of this package the field.
	 */
	static Control getTextField(ControlHolder owner) {
		return owner.text;
	}

	@Override
	public Control getControl() {
		return composite;
	}

	@Override
	public void refresh() {
		// Replaces anything typed with the stored value.
		text.setText(value);
	}

	/** Takes the given text as the section's value, and shows it at once when asked to. */
	public void setText(String newValue, boolean show) {
		// With show false, the field keeps its typed text until the next refresh.
		value = newValue;
		if (show) {
			refresh();
		}
	}

	/** Hands the text typed in the field to the listeners. */
	void updateValue() {
		// Old value is the last value set through setText, not the field's previous text; new
		// value is the text now typed.
		PropertyChangeEvent event = new PropertyChangeEvent(this, ContainerNode.TEXT, value, text.getText());
		// Every listener must be an IPropertyChangeListener, or the cast throws.
		for (Object listener : getListeners()) {
			((IPropertyChangeListener) listener).propertyChange(event);
		}
	}
}
