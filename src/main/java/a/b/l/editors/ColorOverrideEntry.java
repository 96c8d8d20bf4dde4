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

    ColorOverrideEntry(final PreferenceKey overrideKey, final IntervalColourCommandFactory overrideAction,
            final IntervalColorSwitcherCommandFactory undo, final PreferenceKey colour) {
        super(overrideKey, overrideAction, undo);
        colorKey = colour;
    }

    public RGB resolveSource(final ContainerNode instance) {
        RGB answer = instance.colourOf(colorKey);
        if (answer == null)
            answer = resolveSourceName((TextElement) instance);
        return answer;
    }

    @Override
    public boolean isNotOverridden() {
        return !((ContainerNode) getContext().getItems().get(0)).isSet(colorKey);
    }

    @Override
    public RGB resolveColour(final TextElement element) {
        return resolveSource((ContainerNode) element);
    }
}
