package app.inspector.section;

import app.model.ColorTarget;

import java.util.function.Consumer;

import org.eclipse.swt.graphics.RGB;

/**
 * A colour row of a text element: its colour button shows the element's colour, or the default
 * where the element has none.
 */
public interface TextColourElement {

	/**
	 * The button whose colour the row shows.
	 */
	ColorButtonControl getColourSelector();

	/** Runs the row's command for the colour chosen on its button. */
	Consumer<RGB> getTextListener();

	/** Whether the row has an element to show the colour of. */
	boolean hasColour();

	/** The element's own colour; null where it has none. */
	RGB getColour(ColorTarget target);

	/**
	 * The colour the button shows where getColour gives null.
	 */
	RGB getDefaultColour(ColorTarget target);

	/** Shows the element's state on the row's other controls; only with a selection (true). */
	void updateState(boolean selection);

	/**
	 * Lays the row out again after its controls changed.
	 */
	void updateLayout();
}
