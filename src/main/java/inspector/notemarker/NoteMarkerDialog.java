/*
 * Builds a modeless dialog with one check box that reflects whether every selected note is a root.
 * Building the dialog area refreshes a FretboardModel given this dialog with the notes, and the
 * model is disposed with the check box. applySelection sets every note's root flag to the box's
 * state as one named command on the stack.
 */
package inspector.notemarker;

import app.base.command.SetPropertyCommand;
import app.core.model.Note;
import app.inspector.InspectorMessages;

import java.util.List;

import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A modeless dialog that shows whether the selected note markers are root notes and sets or
 * clears that on all of them in one command; it follows the notes while it is open.
 */
class NoteMarkerDialog extends Dialog {

	private final List<Note> notes;
	private final CommandStack stack;
	private final FretboardModel model = new FretboardModel(this);
	private Button rootButton;

	NoteMarkerDialog(Shell parent, List<Note> notes, CommandStack stack) {
		super(parent);
		this.notes = notes;
		this.stack = stack;
		// The operator & binds before |, so the application-modal bit is cleared and then MODELESS
		// is added; with setBlockOnOpen(false), open returns at once.
		setShellStyle(getShellStyle() & ~SWT.APPLICATION_MODAL | SWT.MODELESS);
		setBlockOnOpen(false);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		rootButton = new Button(area, SWT.CHECK);
		rootButton.setText(InspectorMessages.NoteMarkerIsRootSection_buttonThisIsARootNote);
		rootButton.addSelectionListener(new ApplySelectionListener(this));
		// Disposing the model with the check box ties its life to the dialog area.
		rootButton.addDisposeListener(e -> model.dispose());
		model.refresh(notes);
		refresh();
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a Close button is offered; its OK id makes pressing it close the dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	void refresh() {
		// allMatch is true on an empty list, so the guard keeps an empty selection unchecked.
		rootButton.setSelection(!notes.isEmpty() && notes.stream().allMatch(Note::isRoot));
	}

	static List getPropertyNames() {
		return List.of(Note.ROOT);
	}

	static boolean isRelevant(NoteMarkerDialog dialog, Note note) {
		return dialog.notes.contains(note);
	}

	static void applySelection(NoteMarkerDialog dialog) {
		boolean root = dialog.rootButton.getSelection();
		// The label follows the new state, and the whole loop is one stack entry, so a single undo
		// restores every note.
		CompoundCommand command = new CompoundCommand(root ? InspectorMessages.NoteMarkerIsRootSection_commandSetRootNote
				: InspectorMessages.NoteMarkerIsRootSection_commandClearRootNote);
		for (Note note : dialog.notes) {
			command.add(new SetPropertyCommand<>(null, note, root, Note::isRoot, Note::setRoot));
		}
		dialog.stack.execute(command);
	}

	static Button getRootButton(NoteMarkerDialog dialog) {
		return dialog.rootButton;
	}
}
