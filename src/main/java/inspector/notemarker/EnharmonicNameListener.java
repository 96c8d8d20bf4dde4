/*
 * Turns a new choice in the name combo box into one undoable compound command over every note of
 * the section. Each note gets a name command that either resets to the default or uses the parsed
 * name, and the combo change is recorded too, so undo restores the previous index. The command
 * runs with the section's executing flag set, and the new index is then stored as the section's
 * name index.
 */
package inspector.notemarker;

import app.inspector.InspectorMessages;
import app.inspector.command.ComboSelectionCommand;
import app.inspector.command.ToggleButtonCommand;
import app.core.model.Note;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Selection listener for the name-change combo box.
 */
class EnharmonicNameListener implements SelectionListener {
final EnharmonicSection section;

EnharmonicNameListener(EnharmonicSection sect) {
	section = sect;
}

/**
 * {@inheritDoc}
 */
public void widgetDefaultSelected(SelectionEvent se) {
	applyNameChange();
}
@Override
public void widgetSelected(SelectionEvent e) {
	applyNameChange();
}
private void applyNameChange() {
	int oldNameIndex = EnharmonicSection.getNameIndex(section);
	int newNameIndex = EnharmonicSection.getNameCombo(section).getSelectionIndex();
	// Picking the stored index again does nothing, so no empty command reaches the stack.
	if (oldNameIndex == newNameIndex) {
		return;
	}
	CompoundCommand cc = new CompoundCommand(
			MessageFormat.format(InspectorMessages.AbstractNoteMarkerEnharmonicSection_commandEnharmonicNameChange,
	section.getTypeName()));
	String choice = EnharmonicSection.getNameCombo(section).getItem(newNameIndex);
	Iterator<Note> i = section.getNotes().iterator();
	while (i.hasNext()) {
		Note n = i.next();
		if (InspectorMessages.AbstractNoteMarkerEnharmonicSection_itemDefault.equals(choice)) {
			cc.setLabel(
					MessageFormat.format(InspectorMessages.AbstractNoteMarkerEnharmonicSection_commandEnharmonicNameReset,
					section.getTypeName()));
			cc.add(section.createNameCommand(n, true, EnharmonicSection.getFretboardButton(section).getSelection()));
			// one toggle clears the check box for all the notes
			if (EnharmonicSection.getFretboardButton(section).getSelection() && !i.hasNext()) {
				cc.add(new ToggleButtonCommand(
						EnharmonicSection.getFretboardButton(section), true));
			}
		} else {
			cc.add(section.createNameCommand(n, section.getNameConverter().parse(choice),
				EnharmonicSection.getFretboardButton(section).getSelection()));
		}
	}
	// getNameIndex still returns the old index here, because it is only updated after execution.
	cc.add(new ComboSelectionCommand(
			EnharmonicSection.getNameCombo(section), EnharmonicSection.getNameIndex(section),
			newNameIndex, false));
	// While this flag is set, the section's refresh listener and its model skip refreshing.
	EnharmonicSection.setExecuting(section, true);
	section.getCommandStack().execute(cc);
	EnharmonicSection.setExecuting(section, false);
	EnharmonicSection.setNameIndex(section, newNameIndex);
}
}
