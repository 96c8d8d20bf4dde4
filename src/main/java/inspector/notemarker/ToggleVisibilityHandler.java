/*
 * Button helper that turns a toggle of the button into a ToggleVisibilityCommand for a note. It
 * uses the note's visibility as the check it reports.
 */
package inspector.notemarker;

import app.core.editor.command.note.ToggleVisibilityCommand;
import app.core.model.Note;
import app.inspector.section.BasePropertySection;
import app.inspector.section.ButtonHelper;

import org.eclipse.gef.commands.Command;

class ToggleVisibilityHandler extends ButtonHelper<Note> {
final VisibilityHandler owner;

ToggleVisibilityHandler(VisibilityHandler own, BasePropertySection sect) {
	super(sect);
	owner = own;
}

@Override
protected Command createToggleCommand(Note note, boolean selection) {
	return new ToggleVisibilityCommand(
			note, selection);
}

@Override
protected boolean canToggle(Note actionTarget) {
	// The result is the note's current visibility.
	return actionTarget.isVisible();
}
}
