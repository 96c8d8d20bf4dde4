package app.editor.ui.support;

import org.eclipse.gef.commands.Command;

/**
 * The editor that presenters execute their commands in, so that each change can be undone.
 */
public interface EditorContext {

	void execute(Command command);
}
