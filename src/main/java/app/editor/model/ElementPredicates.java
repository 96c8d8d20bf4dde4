package app.editor.model;

import java.util.List;

import org.eclipse.swt.graphics.RGB;

/**
 * How a coloured element's marker is drawn: its shape type and its style (0 filled, 1 hollow).
 */
public record ElementPredicates(ShapeType type, int style) {

	public ShapeType getType() {
		return type;
	}

	public int getStyle() {
		return style;
	}

	/** Whether an element drawn in these colours can be given a marker shape: it has a colour. */
	public static boolean isApplicable(List<RGB> colours) {
		// The list must not be null. An element with no colours, such as a ShapeModel, cannot take
		// a shape.
		return !colours.isEmpty();
	}
}
