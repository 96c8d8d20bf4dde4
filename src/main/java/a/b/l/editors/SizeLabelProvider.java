/*
 * Labels Size values with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Size;

import org.eclipse.jface.viewers.LabelProvider;

class SizeLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Size)
            return ((Size) element).label();
        return super.getText(element);
    }
}
