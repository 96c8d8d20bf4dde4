/*
 * Colour provider tied to one ColourSource: a node's source colour is asked of the node for that
 * source, and the reference colour is looked up in the shared ContainerNode instance under the
 * source's name.
 */
package a.b.l.editors;

import app.model.ColourSource;
import app.model.ContainerNode;

import app.inspector.command.ColourCommandFactory;
import app.ui.section.BaseColorProvider;

import org.eclipse.swt.graphics.RGB;

class SourceColorProvider extends BaseColorProvider<ContainerNode> {

    private final ColourSource source;

    SourceColorProvider(final String label, final ColourCommandFactory factory,
            final ColourSource source) {
        super(label, factory);
        this.source = source;
    }

    public RGB resolveSourceColour(final ContainerNode instance) {
        return instance.sourceRGB(source);
    }

    public RGB resolveSource(final ContainerNode instance) {
        return ContainerNode.instance().lookup(source.name());
    }
}
