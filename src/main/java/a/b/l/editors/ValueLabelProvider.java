/*
 * Labels Value elements with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Value;

import org.eclipse.jface.viewers.LabelProvider;

class ValueLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Value)
            return ((Value) element).label();
        return super.getText(element);
    }
}
