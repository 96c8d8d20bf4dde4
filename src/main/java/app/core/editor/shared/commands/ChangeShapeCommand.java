/*
 * Builds a command, labelled "Note Marker Shape", that gives one note marker a new MarkerShape
 * through the note's marker shape getter and setter.
 */
package app.core.editor.shared.commands;

import app.base.command.SetPropertyCommand;
import app.core.model.MarkerShape;
import app.core.model.Note;

/** Sets the shape of a note marker. */
public class ChangeShapeCommand extends SetPropertyCommand<Note, MarkerShape> {

	public ChangeShapeCommand(Note note, MarkerShape shape) {
		super("Note Marker Shape", note, shape, Note::getMarkerShape, Note::setMarkerShape);
	}
}
