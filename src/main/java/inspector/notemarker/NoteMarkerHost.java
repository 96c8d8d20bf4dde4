/*
 * Puts one push button into the tabbed property sheet; each press builds a new NoteMarkerDialog
 * over the section's model adapters and command stack and opens it. Model changes reach refresh
 * through the listener that createChangeListener hands out. Refresh passes on to the dialog only
 * while it is open, then clears the updating flag.
 */
package inspector.notemarker;

import app.core.model.Note;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;

import java.beans.PropertyChangeListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The note-marker section that opens the note marker dialog for the selected note markers; the
 * open dialog is its view.
 */
public class NoteMarkerHost extends BasePropertySection<Note> {

	/**
	 * Built once with the section itself, so every call of createChangeListener returns this same
	 * listener.
	 */
	private final PropertyChangeListener refreshListener = new PropertyRefreshListener(this);
	private Button openButton;
	/**
	 * The dialog opened last; null until the button is first pressed.
	 */
	private NoteMarkerDialog dialog;

	@Override
	protected PropertyChangeListener createChangeListener() {
		return refreshListener;
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		openButton = getWidgetFactory().createButton(composite, InspectorMessages.NoteMarkerIsRootSection_buttonThisIsARootNote + "...", SWT.PUSH);
		openButton.addListener(SWT.Selection, e -> {
			// Each press replaces the field, so only the newest dialog is refreshed from then on.
			dialog = new NoteMarkerDialog(openButton.getShell(), getModelAdapters(), getCommandStack());
			dialog.open();
		});
	}

	@Override
	public void refresh() {
		refreshView(this);
		clearUpdating();
	}

	static void refreshView(NoteMarkerHost host) {
		// A JFace window's shell is null before it is created and after it is closed, so this
		// skips a dialog that is not open.
		if (host.dialog != null && host.dialog.getShell() != null) {
			host.dialog.refresh();
		}
	}

	static boolean isUpdating(NoteMarkerHost host) {
		return host.isUpdating();
	}

	static Button getOpenButton(NoteMarkerHost host) {
		return host.openButton;
	}

	static NoteMarkerDialog getDialog(NoteMarkerHost host) {
		return host.dialog;
	}
}
