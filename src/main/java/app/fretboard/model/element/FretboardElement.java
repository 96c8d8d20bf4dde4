package app.fretboard.model.element;

import app.editor.model.ColouredElement;

import org.eclipse.swt.graphics.RGB;

/**
 * An element placed on the fretboard, such as a capo, drawn as a coloured element.
 */
public class FretboardElement extends ColouredElement {

	public FretboardElement(RGB... colours) {
		super(colours);
	}

	/**
	 * Returns this element itself, typed as its coloured element.
	 */
	public ColouredElement getColouredElement() {
		return this;
	}
}
