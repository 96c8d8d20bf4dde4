/*
 * Undoable command that swaps the InstrumentSection's Layout for a new one and refreshes the
 * picker so the gallery shows the change.
 */
package a.b.l.editors;

import org.eclipse.gef.commands.Command;

import app.model.instrument.Layout;

class ReplaceValueCommand extends Command {

    final InstrumentSection owner;

    private final Layout newValue, oldValue;

    ReplaceValueCommand(final InstrumentSection owner, final Layout newValue) {
        super();
        this.owner = owner;
        this.newValue = newValue;
        // The old value is captured when the command is built, so undo restores whatever was
        // current then.
        oldValue = InstrumentSection.getValue(owner);
    }

    public void execute() {
        InstrumentSection.setValue(owner, newValue);
        InstrumentSection.getPicker(owner).refresh();
    }

    public void undo() {
        InstrumentSection.setValue(owner, oldValue);
        InstrumentSection.getPicker(owner).refresh();
    }
}
