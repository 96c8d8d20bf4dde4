package app.inspector.section;

import org.eclipse.gef.commands.CommandStack;

/**
 * What the command listeners execute their commands through: the command stack of the editor.
 */
public interface CommandContext {

	/**
	 * Commands run through this stack, which gives undo and redo.
	 */
	CommandStack getCommandStack();
}
