/*
 * Undoable command that sets a Mode on the given items through the ItemsEditor's model and records
 * the same Mode as that model's preference.
 */
package a.b.l.editors;

import java.util.Collection;

import org.eclipse.gef.commands.Command;

import app.model.Mode;

class ChangeValueCommand extends Command {

    final ItemsEditor owner;

    private final Collection items;

    private final Mode newValue, oldValue;

    ChangeValueCommand(final ItemsEditor owner, final Mode newValue, final Collection items, final Mode oldValue) {
        super();
        this.owner = owner;
        this.newValue = newValue;
        this.items = items;
        this.oldValue = oldValue;
    }

    public void execute() {
        Preferences.set(ItemsEditor.model(owner), newValue);
        ItemsEditor.model(owner).apply(items, newValue);
    }

    public void redo() {
        Preferences.set(ItemsEditor.model(owner), newValue);
        ItemsEditor.model(owner).apply(items, newValue);
    }

    public void undo() {
        // Undo puts back the caller-supplied old Mode in both places, so it is only right if that
        // value was current when the command was built.
        Preferences.set(ItemsEditor.model(owner), oldValue);
        ItemsEditor.model(owner).apply(items, oldValue);
    }
}
