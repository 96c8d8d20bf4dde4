package app.core.editor.command.note;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;

/** Draws or hides the outline of a note marker. */
public class ToggleVisibilityCommand extends SetPropertyCommand<Note, Boolean> {

	public ToggleVisibilityCommand(Note note, boolean drawn) {
		// The visible flag covers only the outline, not the whole marker.
		super("Outline", note, drawn, Note::isVisible, Note::setVisible);
	}
}
