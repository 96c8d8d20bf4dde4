package app.inspector.colours;

import app.inspector.command.TextColorSwitcherCommandFactory;
import app.inspector.command.TextColourKeys;
import app.model.ColorTarget;
import app.model.TextElement;

import org.eclipse.swt.graphics.RGB;

/**
 * The fill colour row: a colour button and a switch between the default fill and the element's own.
 */
class FillColourRow extends HighlightColourRow {

	FillColourRow(TextElementColoursSection section, String label, TextColourKeys factory,
			TextColorSwitcherCommandFactory switcher) {
		super(section, label, factory, switcher);
	}

	/**
	 * The switch and the white default come from the highlight row; only the colour read differs,
	 * so the switch follows the element's own fill.
	 */
	@Override
	public RGB getColour(ColorTarget target) {
		return ((TextElement) target).getFillColour();
	}
}
