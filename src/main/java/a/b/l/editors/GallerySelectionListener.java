/*
 * On a default selection in the layout gallery, finds the chosen Layout through the section's
 * picker and applies it as an undoable ReplaceValueCommand on the section's command stack.
 */
package a.b.l.editors;

import org.eclipse.nebula.widgets.gallery.GalleryItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class GallerySelectionListener extends SelectionAdapter {

    final InstrumentSection owner;

    GallerySelectionListener(final InstrumentSection owner) {
        super();
        this.owner = owner;
    }

    public void widgetDefaultSelected(final SelectionEvent event) {
        try {
            // Events without an item are ignored.
            if (event.item == null)
                return;
        } catch (final NumberFormatException exception) {
            throw exception;
        }
        owner.getCommandStack().execute(new ReplaceValueCommand(owner,
                InstrumentSection.getPicker(owner).find((GalleryItem) event.item)));
    }
}
