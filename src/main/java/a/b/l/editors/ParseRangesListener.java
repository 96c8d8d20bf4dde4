package a.b.l.editors;

import app.fretboard.diagram.model.commands.SetOctavesCommand;
import app.model.ContainerNode;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * SWT selection callback for a range text field.
 * Converts a comma separated list of numbers and ranges
 * into the individual numbers it covers.
 */
class ParseRangesListener extends SelectionAdapter
{
	private final RangeInputSection section;

	/**
	 * Creates the listener.
	 *
	 * @param section the owning section
	 */
	ParseRangesListener(final RangeInputSection section)
	{
		this.section = section;
	}

	/**
	 * Converts input text into a set of single numbers.
	 */
	@Override
	public void widgetSelected(final SelectionEvent e)
	{
		try
		{
			// Split input into separate values
			final String[] tokens = RangeInputSection.getRangeText(this.section).getText().split(",");
			final Set<Integer> values = new HashSet<>();
			for (final String token : tokens)
			{
				// Values can be single and range
				final String[] tokenValues = token.split("-");
				// Only a token with exactly one dash counts as a range; "5" is a single value,
				// while "1-2-3" falls to the single-value branch and throws.
				if (tokenValues.length == 2)
				{
					// Got a range, extract all values in range
					for (int from = Integer.valueOf(tokenValues[0]), to = Integer.valueOf(tokenValues[1]); from <= to; ++from)
					{
						values.add(from);
					}
				}
				else
				{
					// Just a single value
					values.add(Integer.valueOf(token));
				}
			}
			// Add a command for each selected model element
			final CompoundCommand cmd = new CompoundCommand();
			for (final ContainerNode entry : this.section.getModelAdapters())
			{
				// The set removes duplicates, so "1-3,2" gives three values; the array order
				// follows the HashSet, not the input.
				cmd.add(new SetOctavesCommand(entry, values.toArray(new Integer[values.size()])));
			}
			this.section.getCommandStack().execute(cmd);
		}
		catch (NumberFormatException ignore)
		{
			// Don't react
		}
	}

}
