/*
 * Labels Shape values with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Shape;

import org.eclipse.jface.viewers.LabelProvider;

class OptionLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Shape)
            return ((Shape) element).label();
        return super.getText(element);
    }
}
