/*
 * Toggle listener for the octave-mode radio buttons. It takes the items and the command stack from
 * the UpperExtensionsSection passed at construction. For each selected container it creates a
 * SetOctaveModeCommand whose mode it reads from that section's buttons at the time of the click.
 */
package a.b.l.editors;

import app.fretboard.diagram.model.commands.SetOctaveModeCommand;
import app.model.ActionTarget;
import app.model.ContainerNode;
import app.fretboard.model.chord.extension.OctaveMode;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;

/**
 * Listener for the octave extension mode button.
 */
class OctaveExtensionCommandListener extends AbstractToggleCommandListener
{
	/**
	 * Creates the listener.
	 *
	 * @param section the parent property section
	 */
	OctaveExtensionCommandListener(final UpperExtensionsSection section)
	{
		// The section must already exist, because every callback reads its model adapters, stack
		// and buttons.
		this.section = section;
	}

	//-------------------------------------------------------------------------	
	//
	// Interface methods
	//
	//-------------------------------------------------------------------------	

	@Override
	protected List getItems()
	{
		return this.section.getModelAdapters();
	}

	@Override
	protected CommandStack getCommandStack()
	{
		return this.section.getCommandStack();
	}

	protected Command createModeCommand(final ContainerNode model)
	{
		// The single-octave button is checked first, then the always button, and otherwise the
		// beyond-lower-octave mode is used. For example, with the always button selected the mode
		// is ALWAYS_UPPER_EXTENSIONS. The beyond button itself is never queried.
		final var mode = UpperExtensionsSection.getSingleOctaveButton(this.section).isSelected() ? OctaveMode.SINGLE_OCTAVE_ONLY : //
				UpperExtensionsSection.getAlwaysButton(this.section).isSelected() ? OctaveMode.ALWAYS_UPPER_EXTENSIONS : //
						OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE;
		return new SetOctaveModeCommand(model, mode);
	}

	@Override
	protected Command createCommand(final ActionTarget model)
	{
		// The cast throws ClassCastException for an ActionTarget that is not a ContainerNode.
		return createModeCommand((ContainerNode) model);
	}

	//-------------------------------------------------------------------------

	/** The section. */
	private final UpperExtensionsSection section;

}
