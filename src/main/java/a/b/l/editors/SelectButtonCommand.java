/*
 * Undoable command that hands one of two buttons to an AbstractToggleCommandListener: execute
 * assigns the on button and undo the off button; redo is Command's default, which repeats execute.
 */
package a.b.l.editors;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Button;

class SelectButtonCommand extends Command {

    final AbstractToggleCommandListener owner;

    private final Button onButton, offButton;

    SelectButtonCommand(final AbstractToggleCommandListener owner, final Button onButton, final Button offButton) {
        super();
        this.owner = owner;
        this.onButton = onButton;
        this.offButton = offButton;
    }

    public void execute() {
        AbstractToggleCommandListener.assignButton(owner, onButton);
    }

    public void undo() {
        AbstractToggleCommandListener.assignButton(owner, offButton);
    }
}
