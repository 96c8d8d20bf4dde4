package app.properties.section;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * A command that a row of a section runs through its section, as one step on the command stack.
 */
public class SectionCommand extends CompoundCommand {

	public SectionCommand(Command command) {
		// Takes the wrapped command's label, so the step on the stack is named like its command.
		super(command.getLabel());
		add(command);
	}
}
