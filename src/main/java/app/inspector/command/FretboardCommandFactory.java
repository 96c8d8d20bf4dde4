package app.inspector.command;

import app.inspector.section.ColorButtonControl;
import app.model.ActionTarget;
import app.model.ColorTarget;
import app.base.property.state.ModelPropertyState;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.swt.graphics.RGB;

/**
 * A factory which constructs "set colour" {@link Command}s.
 * <p>
 * The property command created for the configured key is returned as is when
 * it cannot execute; otherwise it is chained after a
 * {@link PreferenceColorCommand} and given the configured label.
 * </p>
 */
public class FretboardCommandFactory implements TextColourKeys {
	private final String key;
	private final String label;
	private ModelPropertyState target;
	
	public FretboardCommandFactory(final String key, final String label) {
		this.key = key;
		this.label = label;
	}
	
	public Command createCommand(final ColorTarget target, final RGB newVal, final ColorButtonControl control) {
		final Command colourCommand = this.target.createPropertyCommand(key, newVal, label).orElse(UnexecutableCommand.INSTANCE);
		if (!colourCommand.canExecute()) return colourCommand;
		final Command command = new PreferenceColorCommand(this.target, target, newVal, control, key).chain(colourCommand);
		command.setLabel(label);
		return command;
	}
	
	@Override
	public void setCommandStack(final CommandStack stack) {
		// Empty -- no need
	}
	
	@Override
	public void setTarget(final ModelPropertyState target) {
		this.target = target;
	}
	
	@Override
	public ModelPropertyState getTarget() {
		return target;
	}
	
	@Override
	public Command createCommand(final ActionTarget target, final RGB newVal, final ColorButtonControl control) {
		return createCommand((ColorTarget) target, newVal, control);
	}
}
