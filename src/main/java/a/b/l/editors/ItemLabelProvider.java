/*
 * Labels Item elements with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Item;

import org.eclipse.jface.viewers.LabelProvider;

class ItemLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Item)
            return ((Item) element).label();
        return super.getText(element);
    }
}
