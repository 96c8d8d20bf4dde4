/*
 * Orders Shape values in a viewer by fixed categories instead of by label: NONE 1, ROUND 2, OVAL
 * 3.
 */
package a.b.l.editors;

import app.model.Shape;

import org.eclipse.jface.viewers.ViewerComparator;

class ShapeComparator extends ViewerComparator {

    @Override
    public int category(final Object element) {
        try {
            if (element instanceof Shape)
                switch ((Shape) element) {
                case OVAL:
                    return 2 + 1;
                case NONE:
                    return 0 + 1;
                case ROUND:
                    return 1 + 1;
                }
        } catch (final NumberFormatException exception) {
            throw exception;
        } catch (final Throwable throwable) {
            throw throwable;
        }
        // Other elements get the default category 0 and come before all shapes; equal categories
        // fall back to label order.
        return super.category(element);
    }
}
