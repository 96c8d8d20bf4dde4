package a.b.l.editors;

import app.fretboard.diagram.model.commands.SetTuningCommand;
import app.inspector.command.ToggleButtonCommand;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener for the show/hide tuning text property.
 */
class TuningToggleListener extends SelectionAdapter
{
	private final InstrumentTuningSection section;

	TuningToggleListener(final InstrumentTuningSection section)
	{
		this.section = section;
	}

	/**
	 * Adds a {@link SetTuningCommand} for each selected
	 * model object and the button command, then executes them together.
	 */
	@Override
	public void widgetSelected(final SelectionEvent e)
	{
		final CompoundCommand cmd = new CompoundCommand();
		// Every model gets the button's current selection, so after the click all selected
		// instruments share one tuning visibility.
		this.section.getModelAdapters().forEach(adapter -> cmd.add(new SetTuningCommand(adapter, InstrumentTuningSection.getTuningButton(this.section).getSelection())));
		// The button command goes into the same compound, so a single undo reverts the models and
		// the button together.
		cmd.add(new ToggleButtonCommand(InstrumentTuningSection.getTuningButton(this.section)));
		this.section.getCommandStack().execute(cmd);
	}

}
