/*
 * Colour context whose colour for a node comes from the node's own value under one preference key,
 * falling back to the inherited source colour when the node has none set.
 */
package a.b.l.editors;

import app.model.ContainerNode;
import app.model.PreferenceKey;
import app.model.TextElement;

import app.inspector.command.IntervalColorSwitcherCommandFactory;
import app.inspector.command.IntervalColourCommandFactory;
import app.inspector.section.ColorContext;

import org.eclipse.swt.graphics.RGB;

class ColorOverrideEntry extends ColorContext {

    private final PreferenceKey colorKey;

    ColorOverrideEntry(final PreferenceKey key, final IntervalColourCommandFactory colourFactory,
            final IntervalColorSwitcherCommandFactory switcherFactory, final PreferenceKey colorKey) {
        super(key, colourFactory, switcherFactory);
        this.colorKey = colorKey;
    }

    public RGB resolveSource(final ContainerNode instance) {
        RGB answer = instance.colourOf(colorKey);
        if (answer == null)
            answer = resolveSourceColour(instance);
        return answer;
    }

    @Override
    public boolean isNotOverridden() {
        // Only the first item of the page is checked, so the page needs at least one item and that
        // item must be a ContainerNode.
        return !((ContainerNode) getPage().getItems().get(0)).isSet(colorKey);
    }

    @Override
    public RGB resolveColour(final TextElement element) {
        return resolveSource((ContainerNode) element);
    }
}
