/*
 * Checks that each inspector filter accepts only edit parts whose model fits it, and rejects other
 * models, bare models and null.
 */
package app.inspector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.MarkerShape;
import app.core.model.Note;
import app.core.model.ShapeModel;
import app.editor.model.ColouredElement;
import app.editor.model.ShapeType;
import app.example.ExampleHost;
import app.fretboard.model.element.FretboardElement;
import app.model.NamedItem;
import inspector.filters.RoundedRectangleFilter;

import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

class FiltersTest {

	@Test
	void filtersAcceptOnlyTheEditPartsOfTheirElements() {
		Note cross = new Note();
		cross.setMarkerShape(new MarkerShape(ShapeType.X, 0));
		ShapeFilter shapes = new ShapeFilter();
		assertTrue(shapes.select(ExampleHost.editPart(new Note())));
		assertFalse(shapes.select(ExampleHost.editPart(cross)));
		// A bare model, not wrapped in an edit part, is rejected even when it would pass.
		assertFalse(shapes.select(new Note()));

		RoundedRectangleFilter rounded = new RoundedRectangleFilter();
		assertTrue(rounded.select(ExampleHost.editPart(new ShapeModel(NamedItem.ROUNDED_RECTANGLE))));
		assertFalse(rounded.select(ExampleHost.editPart(new ShapeModel(NamedItem.RECTANGLE))));
		assertFalse(rounded.select(ExampleHost.editPart(new Note())));

		ElementFilter elements = new ElementFilter();
		assertTrue(elements.select(ExampleHost.editPart(new FretboardElement(new RGB(0, 0, 0)))));
		// The element must be a FretboardElement and carry a colour: one without a colour and a
		// ColouredElement of another kind are both rejected.
		assertFalse(elements.select(ExampleHost.editPart(new FretboardElement())));
		assertFalse(elements.select(ExampleHost.editPart(new ColouredElement(new RGB(0, 0, 0)))));
		assertFalse(elements.select(null));
	}
}
