/*
 * Labels Mode values with their own label text and leaves any other element to the default
 * LabelProvider text.
 */
package a.b.l.editors;

import app.model.Mode;

import org.eclipse.jface.viewers.LabelProvider;

class ModeLabelProvider extends LabelProvider {

    @Override
    public String getText(final Object element) {
        if (element instanceof Mode)
            return ((Mode) element).label();
        return super.getText(element);
    }
}
