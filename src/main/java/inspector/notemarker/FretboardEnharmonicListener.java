/*
 * Builds one compound command when the fretboard check box changes. It reads the box's new state
 * once. If the box is checked, each note gets the name now shown in the combo box, applied to the
 * whole fretboard. If it is unchecked, each note's override is reset. The command also records the
 * box toggle, and it runs with the section's executing flag set.
 */
package inspector.notemarker;

import app.inspector.InspectorMessages;
import app.inspector.command.ToggleButtonCommand;
import app.core.model.Note;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Selection listener for the fretboard name checkbox.
 */
class FretboardEnharmonicListener implements SelectionListener {
final EnharmonicSection section;

FretboardEnharmonicListener(EnharmonicSection sect) {
	section = sect;
}

/**
 * {@inheritDoc}
 */
public void widgetDefaultSelected(SelectionEvent se) {
	applyToFretboard();
}
@Override
public void widgetSelected(SelectionEvent e) {
	applyToFretboard();
}
/**
 * Apply the enharmonic name to the whole fretboard, or reset the fretboard override.
 */
private void applyToFretboard() {
	CompoundCommand cc = new CompoundCommand();
	// The box is read after the click, so this value is its new state.
	boolean fretboard = EnharmonicSection.getFretboardButton(section).getSelection();
	Iterator<Note> i = section.getNotes().iterator();
	while (i.hasNext()) {
		Note n = i.next();
		// The label is set only inside the loop, so with no notes the command has no label and
		// holds only the toggle.
		if (fretboard) {
			cc.setLabel(MessageFormat.format(InspectorMessages.AbstractNoteMarkerEnharmonicSection_commandApplyEnharmonicToWholeFretboard,
					section.getTypeName()));
			// The combo's current selection is used, so it must have a valid index when the box is
			// checked.
			String choice =
				EnharmonicSection.getNameCombo(section).getItem(
						EnharmonicSection.getNameCombo(section).getSelectionIndex());
			cc.add(section.createNameCommand(n, section.getNameConverter().parse(choice), true));
		} else {
			cc.setLabel(
					MessageFormat.format(InspectorMessages.AbstractNoteMarkerEnharmonicSection_commandResetEnharmonicFretboardOverride,
					section.getTypeName()));
			cc.add(section.createNameCommand(n, false, true));
		}
	}
	// The toggle is added after all the note commands, so undoing the command reverses the check
	// box too.
	cc.add(new ToggleButtonCommand(EnharmonicSection.getFretboardButton(section)));
	EnharmonicSection.setExecuting(section, true);
	section.getCommandStack().execute(cc);
	EnharmonicSection.setExecuting(section, false);
}
}
