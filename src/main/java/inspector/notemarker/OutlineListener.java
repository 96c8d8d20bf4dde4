package inspector.notemarker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/** Draws or hides the outline of every selected note marker, as the button now says. */
class OutlineListener extends SelectionAdapter {
	final NoteMarkerOutlineSection section;

	OutlineListener(NoteMarkerOutlineSection section) {
		this.section = section;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The button's state after the click decides the state for all markers, so no marker flips
		// its own state.
		NoteMarkerOutlineSection.getButtonHelper(section).execute(((Button) e.widget).getSelection());
	}
}
