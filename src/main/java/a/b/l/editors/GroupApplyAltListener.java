/*
 * When the footer button is selected and ColourSection has a current name, builds one compound
 * command that sets footer visibility on each model adapter of the section to the button's state,
 * then appends a button toggle, and runs it on the section's command stack so it undoes as one
 * step.
 */
package a.b.l.editors;

import java.util.Iterator;

import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import app.model.ContainerNode;
import app.editor.model.commands.SetFooterVisibility;

import app.inspector.command.ToggleButtonCommand;

class GroupApplyAltListener extends SelectionAdapter {

    final FretboardTitleVisibilitySection owner;

    GroupApplyAltListener(final FretboardTitleVisibilitySection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void widgetSelected(final SelectionEvent event) {
        final String currentName = ColourSection.currentName();
        final CompoundCommand command = new CompoundCommand();
        final Iterator iterator = owner.getModelAdapters().iterator();
        // with no current name the command is never executed
        boolean flag = currentName == null;
        // Flag false means check for another adapter and true means take it; for two adapters the
        // compound holds two SetFooterVisibility commands followed by the ToggleButtonCommand.
        while (true) {
            final Object next;
            if (!flag) {
                if (iterator.hasNext()) {
                    flag = true;
                    continue;
                }
                command.add(new ToggleButtonCommand(FretboardTitleVisibilitySection.getFooterButton(owner)));
                next = owner.getCommandStack();
                if (currentName != null) {
                    ((CommandStack) next).execute(command);
                }
                return;
            } else
                next = iterator.next();
            final ContainerNode change = (ContainerNode) next;
            // The button's selection is read once per adapter while building, before anything
            // executes.
            command.add(new SetFooterVisibility(change, FretboardTitleVisibilitySection.getFooterButton(owner).getSelection()));
            flag = false;
        }
    }
}
