/*
 * Builds the size-mode command for note marker sections. The ColorElement overload casts to Note
 * and hands off to the Note overload, which wraps the element and the custom flag in a
 * ChangeSizeModeCommand.
 */
package inspector.notemarker;

import app.inspector.section.FlatFormSection;
import app.model.ColorElement;
import app.core.model.Note;

import org.eclipse.gef.commands.Command;

import app.core.editor.shared.commands.ChangeSizeModeCommand;

/**
 * Specialization of the {@link FlatFormSection}, suited for note markers.
 *
 */
public class NoteMarkerCommandSection extends FlatFormSection {

	protected Command createCommand(Note element, boolean custom) {
		return new ChangeSizeModeCommand(element, custom);
	}

	@Override
	protected Command createCommand(ColorElement element, boolean custom) {
		// Any element that is not a Note fails here with a ClassCastException.
		return this.createCommand((Note) element, custom);
	}
}
