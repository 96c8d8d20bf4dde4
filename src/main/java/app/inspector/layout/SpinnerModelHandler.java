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
	final BaseButtonEditor editor;

	public SpinnerModelHandler(BaseButtonEditor editor, Spinner spinner) {
		super(spinner, BaseButtonEditor::getFocusTracker);
		this.editor = editor;
	}

	@Override
	protected void onChange(Event event) {
		editor.commit();
	}

}
