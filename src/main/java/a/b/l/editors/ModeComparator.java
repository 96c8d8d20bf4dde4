/*
 * Orders Mode values in a viewer by fixed categories rather than by label: NONE 1, NOTE_NAME 2,
 * INTERVAL 3, FINGERING 4, CUSTOM 5.
 */
package a.b.l.editors;

import app.model.Mode;

import org.eclipse.jface.viewers.ViewerComparator;

class ModeComparator extends ViewerComparator {

    @Override
    public int category(final Object element) {
        try {
            if (element instanceof Mode)
                switch ((Mode) element) {
                case NONE:
                    return 2 - 1;
                case INTERVAL:
                    return 2 + 1;
                case NOTE_NAME:
                    return 3 - 1;
                case CUSTOM:
                    return 4 + 1;
                case FINGERING:
                    return 2 + 2;
                }
        } catch (final NumberFormatException exception) {
            throw exception;
        } catch (final Throwable throwable) {
            throw throwable;
        }
        // Non-Mode elements and any unlisted Mode get the default category 0 and sort before the
        // listed Modes; equal categories are then ordered by label.
        return super.category(element);
    }
}
