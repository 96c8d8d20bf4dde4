/*
 * Orders Size values in a viewer by fixed categories instead of by label: DEFAULT 1, TINY 2, SMALL
 * 3, NARROW 4, STANDARD 5.
 */
package a.b.l.editors;

import app.model.Size;

import org.eclipse.jface.viewers.ViewerComparator;

class SizeComparator extends ViewerComparator {

    @Override
    public int category(final Object element) {
        try {
            if (element instanceof Size)
                switch ((Size) element) {
                case STANDARD:
                    return 3 + 2;
                case SMALL:
                    return 1 + 2;
                case DEFAULT:
                    return 0 + 1;
                case TINY:
                    return 0 + 2;
                case NARROW:
                    return 2 + 2;
                }
        } catch (final NumberFormatException exception) {
            throw exception;
        } catch (final Throwable throwable) {
            throw throwable;
        }
        // Anything that is not a listed Size keeps the default category 0 and sorts ahead of them;
        // ties between equal categories fall back to label order.
        return super.category(element);
    }
}
