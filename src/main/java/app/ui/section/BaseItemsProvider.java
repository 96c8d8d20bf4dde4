package app.ui.section;

import app.inspector.command.ColourCommandFactory;
import app.inspector.section.ColorButtonControl;
import app.inspector.section.CommandContext;
import app.model.ActionTarget;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.graphics.RGB;

/**
 * Applies a colour chosen on a button to each of the items, through the colour factory, as
 * one command on the context's command stack.
 */
public abstract class BaseItemsProvider implements Consumer<RGB> {

	private final ColorButtonControl button;
	private final CommandContext context;

	protected BaseItemsProvider(ColorButtonControl button, CommandContext context) {
		this.button = button;
		this.context = context;
	}

	public abstract List getItems();

	protected abstract ColourCommandFactory getColourFactory();

	@Override
	public void accept(RGB rgb) {
		// All items change in one command, so a single undo reverts them all.
		CompoundCommand command = new CompoundCommand();
		for (Object item : getItems()) {
			// Each item must be an ActionTarget or the cast fails; the same button goes with every
			// item's command.
			command.add(getColourFactory().createCommand((ActionTarget) item, rgb, button));
		}
		context.getCommandStack().execute(command);
	}
}
