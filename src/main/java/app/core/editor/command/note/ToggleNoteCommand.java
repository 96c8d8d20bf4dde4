package app.core.editor.command.note;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;

/** Shows or hides the octave number of a note marker. */
public class ToggleNoteCommand extends SetPropertyCommand<Note, Boolean> {

	public ToggleNoteCommand(Note note, boolean shown) {
		// For a note, the toggled flag is whether its octave number is shown.
		super("Octave Number", note, shown, Note::isToggled, Note::setToggled);
	}
}
