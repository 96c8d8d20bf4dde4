package inspector.notemarker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/** Shows or hides the octave number of every selected note marker, as the button now says. */
class OctaveListener extends SelectionAdapter {
	final NoteMarkerOctaveSection section;

	OctaveListener(NoteMarkerOctaveSection section) {
		this.section = section;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The button's state after the click decides the state for all markers, so no marker flips
		// its own state.
		NoteMarkerOctaveSection.getButtonHelper(section).execute(((Button) e.widget).getSelection());
	}
}
