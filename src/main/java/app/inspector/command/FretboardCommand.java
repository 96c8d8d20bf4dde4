/*
 * Base for undoable background-style changes: the new value is fixed at construction, and
 * subclasses store the prior value in oldValue when they execute.
 */
package app.inspector.command;

import app.base.command.AbstractCommand;
import app.model.BackgroundStyle;
import app.model.TextElement;

public abstract class FretboardCommand extends AbstractCommand {
	protected final BackgroundStyle newValue;
	protected BackgroundStyle oldValue;
	
	protected FretboardCommand(final String label, final TextElement target, final BackgroundStyle newValue) {
		super(label, target);
		this.newValue = newValue;
	}
	
	@Override
	public boolean canExecute() {
		return newValue != null;
	}
	
	public boolean canUndo() {
		return oldValue != null;
	}
}
