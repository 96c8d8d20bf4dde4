/*
 * Labels Type values with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Type;

import org.eclipse.jface.viewers.LabelProvider;

class TypeLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Type)
            return ((Type) element).label();
        return super.getText(element);
    }
}
