package app.inspector.command;

import app.base.property.state.ModelPropertyState;
import app.inspector.InspectorMessages;
import app.inspector.section.ColorButtonControl;
import app.model.ActionTarget;
import app.model.TextElement;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.swt.graphics.RGB;

/**
 * The factories of the text element colour commands: font, highlight and fill colour, each by its
 * property key in the element's property state.
 */
public interface TextColourKeys {
	/**
	 * Interface constants are static and shared, so setTarget and setCommandStack on one of them
	 * affect every user of that constant.
	 */
	TextColourKeys FILL = new FretboardCommandFactory(TextElement.FILL_COLOUR, InspectorMessages.TextElementColoursSection_fillColour);
	TextColourKeys FONT = new FretboardCommandFactory(TextElement.FONT_COLOUR, InspectorMessages.ModifyColourCommandFactory_changeTextColour);
	TextColourKeys HIGHLIGHT = new FretboardCommandFactory(TextElement.HIGHLIGHT_COLOUR, InspectorMessages.TextElementColoursSection_highlightColour);

	/**
	 * Builds the colour command for the target and the new colour; the colour button control is
	 * passed along.
	 */
	Command createCommand(ActionTarget target, RGB newVal, ColorButtonControl control);

	void setTarget(ModelPropertyState target);

	ModelPropertyState getTarget();

	void setCommandStack(CommandStack stack);
}
