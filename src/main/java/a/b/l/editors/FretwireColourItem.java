/*
 * A named colour entry whose value is read from a diagram's leading colour; the label and command
 * factory are passed unchanged to NamedColorProvider.
 */
package a.b.l.editors;

import app.inspector.command.ColourCommandFactory;
import app.model.ContainerNode;

import org.eclipse.swt.graphics.RGB;

/** The fretwires' colour. */
class FretwireColourItem extends NamedColorProvider {

    FretwireColourItem(final String label, final ColourCommandFactory factory) {
        super(label, factory);
    }

    @Override
    public RGB resolveSourceColour(final ContainerNode instance) {
        return instance.getLeadingColor();
    }
}
