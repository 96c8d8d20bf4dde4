package a.b.l.editors;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * SWT selection callback that asks the fretboard section to reset
 * its fretboard.
 */
class FretboardSelectionAdapter extends SelectionAdapter
{
	private final FretboardSection section;

	FretboardSelectionAdapter(final FretboardSection section)
	{
		this.section = section;
	}

	@Override
	public void widgetSelected(final SelectionEvent e)
	{
		// Delegates through the static accessor on the section; the adapter keeps no fretboard
		// state of its own.
		FretboardSection.resetFretboard(this.section);
	}

}
