package app.core.editor.shared.commands;

import app.base.command.SetPropertyCommand;
import app.core.layout.size.CustomSize;
import app.core.model.Note;

/** Resizes a note marker to the value that the size holds now: a custom size, or the default one. */
public class ChangeCustomSizeCommand extends SetPropertyCommand<Note, Integer> {

	public ChangeCustomSizeCommand(Note note, CustomSize size, boolean custom) {
		// The size is read once, here; the value must be an Integer or null, or the cast throws.
		super(custom ? "Custom Size" : "Default Size", note, (Integer) size.getValue(), Note::getSize, Note::setSize);
	}
}
