package app.inspector.section;

import org.eclipse.gef.commands.CommandStack;

/**
 * A property section that changes its models through the editor's command stack.
 */
public interface TabbedSection extends CommandContext {

	/**
	 * The stack the section's commands are executed on, so that they can be undone.
	 */
	CommandStack getCommandStack();
}
