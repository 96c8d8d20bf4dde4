/*
 * Feeds a colour button with the items of its ColourSection and with the section's selected colour
 * command factory; only the factory differs from AlternateItemsProvider.
 */
package a.b.l.editors;

import java.util.List;

import app.inspector.command.ColourCommandFactory;
import app.ui.section.BaseItemsProvider;
import app.inspector.section.ColorButtonControl;
import app.inspector.section.CommandContext;

class SelectedItemsProvider extends BaseItemsProvider {

    final ColourSection owner;

    SelectedItemsProvider(final ColourSection owner, final ColorButtonControl button, final CommandContext context) {
        super(button, context);
        this.owner = owner;
    }

    @Override
    public List getItems() {
        // Asked on each call, so later changes to the section's items show through.
        return owner.getItems();
    }

    @Override
    protected ColourCommandFactory getColourFactory() {
        return owner.getSelectedBase();
    }
}
