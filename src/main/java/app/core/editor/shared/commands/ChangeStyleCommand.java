package app.core.editor.shared.commands;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;
import app.core.model.NoteMarkerStyle;
import app.model.SizeType;

/** Gives a note marker the size type of a style. */
public class ChangeStyleCommand extends SetPropertyCommand<Note, SizeType> {

	public ChangeStyleCommand(Note note, NoteMarkerStyle style) {
		// Only the style's size type is stored; the note keeps no link to the style.
		super("Note Marker Style", note, style.getSizeType(), Note::getSizeType, Note::setSizeType);
	}
}
