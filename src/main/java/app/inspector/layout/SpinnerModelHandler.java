package app.inspector.layout;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;

/**
 * Spinner handler that commits changes through its editor.
 *
 */
class SpinnerModelHandler extends SpinnerHandler {
	/**
	 * the editor whose commit is called on a change
	 */
	final BaseButtonEditor controller;

	public SpinnerModelHandler(BaseButtonEditor cellEditor, Spinner spinner) {
		super(spinner, BaseButtonEditor::getFocusTracker);
		this.controller = cellEditor;
	}

	@Override
	protected void onChange(Event event) {
		controller.commit();
	}

}
