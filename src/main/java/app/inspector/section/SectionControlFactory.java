package app.inspector.section;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Creates the check boxes and radio buttons of the sections, each with a label that can be
 * clicked.
 */
public class SectionControlFactory {

	private final FormToolkit toolkit;

	public SectionControlFactory(FormToolkit toolkit) {
		this.toolkit = toolkit;
	}

	public CheckboxLabelComposite createControl(Composite parent, int style, String text, SelectionListener listener) {
		CheckboxLabelComposite control = new CheckboxLabelComposite(parent, style, toolkit, text, listener);
		// Gives the new composite the toolkit's form look.
		toolkit.adapt(control);
		return control;
	}

	/**
	 * Sets the selection on the composite.
	 */
	public static void setSelected(CheckboxLabelComposite control, boolean selected) {
		control.setSelected(selected);
	}
}
