/*
 * Builds a property section with one push button that resets the fret count and octaves of every
 * selected diagram to the ContainerNode defaults. The button's FretboardSelectionAdapter is given
 * the section, and resetFretboard, which takes the section, builds the reset. All changes go onto
 * the command stack as one compound command, so a single undo restores them all.
 */
package a.b.l.editors;

import app.base.command.SetPropertyCommand;
import app.inspector.InspectorMessages;
import app.inspector.section.BasePropertySection;
import app.model.ContainerNode;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section with a button that puts the fretboard of the selected diagrams back to its
 * defaults: the number of frets and the octaves.
 */
public class FretboardSection extends BasePropertySection<ContainerNode>
{
	@Override
	public void createControls(final Composite parent, final TabbedPropertySheetPage page)
	{
		super.createControls(parent, page);
		final var comp = this.createSectionClient(parent, InspectorMessages.FretboardColoursSection_fretboard);
		this.resetButton = getWidgetFactory().createButton(comp, InspectorMessages.SectionEntry_buttonResetText, SWT.PUSH);
		this.resetButton.setToolTipText(InspectorMessages.SectionEntry_buttonResetTooltip);
		// The adapter is given the section rather than the button, so it can read both the
		// selection and the button through the static accessors below.
		this.resetButton.addSelectionListener(new FretboardSelectionAdapter(this));
	}

	@Override
	public void refresh()
	{
		// Only the updating flag is cleared, because the section shows no model value that would
		// need redrawing.
		clearUpdating();
	}

	static void resetFretboard(final FretboardSection section)
	{
		final CompoundCommand cmd = new CompoundCommand();
		for (final ContainerNode model : section.getModelAdapters())
		{
			// SetPropertyCommand reads the old count when it executes, so undo gives each diagram
			// back its own count.
			cmd.add(new SetPropertyCommand<>("Reset Frets", model, ContainerNode.DEFAULT_FRET_COUNT, ContainerNode::getFretCount, ContainerNode::setFretCount));
			// The default array is cloned for each diagram, so no diagram holds the shared
			// constant itself.
			cmd.add(new SetPropertyCommand<>("Reset Octaves", model, ContainerNode.DEFAULT_OCTAVES.clone(), ContainerNode::getOctaves, ContainerNode::setOctaves));
		}
		section.getCommandStack().execute(cmd);
	}

	static Button getResetButton(final FretboardSection section)
	{
		return section.resetButton;
	}

	private Button resetButton;
}
