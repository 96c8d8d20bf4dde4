/*
 * Button helper that turns a toggle of the button into a ToggleNoteCommand for a note. It uses the
 * note's toggled state as the check it reports.
 */
package inspector.notemarker;

import app.core.editor.command.note.ToggleNoteCommand;
import app.core.model.Note;
import app.inspector.section.BasePropertySection;
import app.inspector.section.ButtonHelper;

import org.eclipse.gef.commands.Command;

class ToggleNoteHandler extends ButtonHelper<Note> {
final FretboardToggleHandler owner;

ToggleNoteHandler(FretboardToggleHandler own, BasePropertySection sect) {
	super(sect);
	owner = own;
}

@Override
protected Command createToggleCommand(Note note, boolean selection) {
	return new ToggleNoteCommand(
			note, selection);
}

@Override
protected boolean canToggle(Note actionTarget) {
	// The result is the note's current toggled state.
	return actionTarget.isToggled();
}
}
