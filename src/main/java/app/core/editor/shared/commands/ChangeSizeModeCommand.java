package app.core.editor.shared.commands;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;
import app.model.SizeType;

/** Sets whether a note marker has a custom size or the default size. */
public class ChangeSizeModeCommand extends SetPropertyCommand<Note, SizeType> {

	public ChangeSizeModeCommand(Note note, boolean custom) {
		// Same property as ChangeStyleCommand: both set the note's size type.
		super("Size Mode", note, custom ? SizeType.CUSTOM_SIZE : SizeType.DEFAULT_SIZE, Note::getSizeType, Note::setSizeType);
	}
}
