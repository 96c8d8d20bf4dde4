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
	private ElementPredicates predicates = new ElementPredicates(ShapeType.CIRCLE, 0);

	public ColouredElement(RGB... colours) {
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
		firePropertyChange(PREDICATES, old, predicates);
	}
}
