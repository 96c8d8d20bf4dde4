/*
 * Turns the selection of a button into one undoable compound command. Subclasses supply the model
 * items, the command stack and a command per item; the listener then appends two button-state
 * commands and executes all of them together. The button field holds the previously selected
 * button, set through setButton or assignButton, and is passed to those button commands along with
 * the newly selected one.
 */
package a.b.l.editors;

import app.inspector.command.ButtonPairSelectionCommand;
import app.model.ActionTarget;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

public abstract class AbstractToggleCommandListener extends SelectionAdapter
{
	public AbstractToggleCommandListener()
	{
		// nothing
	}

	@Override
	public void widgetSelected(final SelectionEvent e)
	{
		final Button button = (Button) e.widget;
		// Only a button turning selected builds a command; a deselection event does nothing.
		if (button.getSelection())
		{
			applySelection(button);
		}
	}

	private void applySelection(final Button button)
	{
		final var cmd = new CompoundCommand();
		for (final Object model : getItems())
		{
			// Each item is cast to ActionTarget, so a list element of any other type throws
			// ClassCastException before anything is executed.
			cmd.add(createCommand((ActionTarget) model));
		}
		// Here this.button is still the previous selection, which may be null, so both button
		// commands get the new and the old button.
		cmd.add(new ButtonPairSelectionCommand(button, this.button));
		cmd.add(new SelectButtonCommand(this, button, this.button));
		// Running everything through the stack makes the model changes and the button state one
		// undo step.
		getCommandStack().execute(cmd);
	}

	public void setButton(final Button button)
	{
		this.button = button;
	}

	protected abstract List getItems();

	protected abstract CommandStack getCommandStack();

	protected abstract Command createCommand(ActionTarget model);

	/** Sets the selected button of the given listener. */
	static void assignButton(final AbstractToggleCommandListener listener, final Button button)
	{
		listener.button = button;
	}

	//-------------------------------------------------------------------------

	/** The currently selected pair item button. */
	private Button button;

	//-------------------------------------------------------------------------
}
