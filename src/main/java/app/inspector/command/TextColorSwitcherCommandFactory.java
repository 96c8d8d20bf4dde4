/*
 * Contract for commands that switch a text colour between its default and a custom setting, with
 * two shared implementations.
 */
package app.inspector.command;

import app.model.ActionTarget;
import app.base.property.state.ModelPropertyState;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;

public interface TextColorSwitcherCommandFactory {
	/**
	 * These instances are shared, so a target set on one through setTarget applies to every caller
	 * using it.
	 */
	TextColorSwitcherCommandFactory DEFAULT = new RichTextHighlightColorSwitcher();
	TextColorSwitcherCommandFactory FILL_DEFAULT = new RichTextFillColorSwitcher();
	public Command createCommand(final ActionTarget target, final boolean useDefaultColour);
	public void setTarget(final ModelPropertyState target);
	public void setCommandStack(final CommandStack stack);
}
