package app.inspector.command;

import app.model.TextElement;
import app.inspector.section.ColorContext;

import org.eclipse.swt.graphics.RGB;

/**
 * Interface with a <code>createIntervalCommand()</code> method which returns a
 * {@link ColourCommand} changing an interval colour.
 * @see IntervalColourCommandFactoryImpl
 */
public interface IntervalColourCommandFactory {
	IntervalColourCommandFactory DEFAULT = new IntervalColourCommandFactoryImpl();
	public ColourCommand createIntervalCommand(final TextElement target, final RGB newColour, final ColorContext colorContext);
}
