package app.base.command;

import app.model.ActionTarget;

import org.eclipse.gef.commands.Command;

/**
 * A command that changes one model element; its label names the change on the command stack.
 */
public abstract class AbstractCommand extends Command {

	private final ActionTarget target;

	protected AbstractCommand(String label, ActionTarget target) {
		super(label);
		this.target = target;
	}

	public ActionTarget getTarget() {
		return target;
	}
}
