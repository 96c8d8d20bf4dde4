package app.core.editor.shared.commands;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;
import app.inspector.InspectorMessages;

import org.eclipse.swt.graphics.RGB;

/** Sets the override label colour of a note marker; null gives it back the default colour. */
public class CreateNoteMarkerCommand extends SetPropertyCommand<Note, RGB> {

	public CreateNoteMarkerCommand(Note note, RGB color) {
		// A null colour is stored like any other value, which is how the override is cleared.
		super(InspectorMessages.ModifyColourCommandFactory_modifyNoteMarkerTextColour, note, color, Note::getOverrideColor,
				Note::setOverrideColor);
	}
}
