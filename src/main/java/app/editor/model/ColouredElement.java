package app.editor.model;

import app.model.ActionTarget;

import java.util.List;

import org.eclipse.swt.graphics.RGB;

/**
 * A diagram element drawn in colours of its own as a marker of some shape.
 */
public class ColouredElement extends ActionTarget {

	public static final String PREDICATES = "predicates";

	private final List<RGB> colours;
	/**
	 * A new element is drawn as a filled circle.
	 */
	private ElementPredicates predicates = new ElementPredicates(ShapeType.CIRCLE, 0);

	public ColouredElement(RGB... colours) {
		// List.of copies the colours into an unmodifiable list, and a null colour throws.
		this.colours = List.of(colours);
	}

	public List<RGB> getColours() {
		return colours;
	}

	public ElementPredicates getPredicates() {
		return predicates;
	}

	public void setPredicates(ElementPredicates predicates) {
		ElementPredicates old = this.predicates;
		this.predicates = predicates;
		// The event is fired after the field changes, so listeners read the new predicates.
		firePropertyChange(PREDICATES, old, predicates);
	}

	public static final String COLOUR_MODE = "colourMode";
	public static final String SINGLE_COLOUR = "singleColour";

	private ColourMode colourMode = ColourMode.DEFAULT;
	/**
	 * Null until it is first set.
	 */
	private RGB singleColour;

	public ColourMode getColourMode() {
		return colourMode;
	}

	public void setColourMode(ColourMode mode) {
		ColourMode old = colourMode;
		colourMode = mode;
		firePropertyChange(COLOUR_MODE, old, mode);
	}

	/** The one colour the element is drawn in while its mode is OVERRIDE_SINGLE_COLOUR. */
	public RGB getSingleColour() {
		return singleColour;
	}

	public void setSingleColour(RGB colour) {
		RGB old = singleColour;
		singleColour = colour;
		firePropertyChange(SINGLE_COLOUR, old, colour);
	}
}
