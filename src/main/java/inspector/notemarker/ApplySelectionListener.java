/*
 * Runs the dialog's applySelection for the dialog it was built with, on both a normal and a
 * default selection event.
 */
package inspector.notemarker;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class ApplySelectionListener implements SelectionListener {
final NoteMarkerDialog dialog;
ApplySelectionListener(NoteMarkerDialog dlg) {
	dialog = dlg;
}
@Override
public void widgetDefaultSelected(SelectionEvent e) {
	NoteMarkerDialog.applySelection(dialog);
}

@Override
public void widgetSelected(SelectionEvent e) {
	NoteMarkerDialog.applySelection(dialog);
}

}
