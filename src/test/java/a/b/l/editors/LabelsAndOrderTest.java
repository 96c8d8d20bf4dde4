/*
 * Tests the label providers, comparators and colour value mapper. The labels and order are checked
 * as a real ComboViewer shows them. The providers must give each enum's label and fall back to the
 * plain text for other elements. The mapper must hand out copies, so editing one leaves the shared
 * default alone.
 */
package a.b.l.editors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import app.core.model.colour.ColourValue;
import app.core.model.colour.ColourValues;
import app.model.Item;
import app.model.Shape;
import app.model.Size;
import app.model.Type;
import app.model.Value;
import app.test.SectionFixture;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LabelsAndOrderTest {

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		host.close();
	}

	/**
	 * Builds a ComboViewer on the fixture's shell so the labels and sorting run as they do in a
	 * section. It returns the combo's item strings in shown order.
	 */
	private String[] shown(Object[] values, LabelProvider labels, ViewerComparator order) {
		ComboViewer viewer = new ComboViewer(host.shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(labels);
		viewer.setComparator(order);
		viewer.setInput(values);
		return viewer.getCombo().getItems();
	}

	@Test
	void comparatorsOrderTheirEnumsByCategory() {
		// The expected order is not alphabetical, so the comparators' categories decide it rather
		// than the labels.
		assertArrayEquals(new String[] { "Default", "Tiny", "Small", "Narrow", "Standard" },
				shown(Size.values(), new SizeLabelProvider(), new SizeComparator()));
		assertArrayEquals(new String[] { "None", "Round", "Oval" },
				shown(Shape.values(), new OptionLabelProvider(), new ShapeComparator()));
	}

	@Test
	void labelProvidersGiveTheLabelAndFallBackToTheDefaultText() {
		assertEquals(Item.G.label(), new ItemLabelProvider().getText(Item.G));
		assertEquals(Type.PORTRAIT.label(), new TypeLabelProvider().getText(Type.PORTRAIT));
		assertEquals("Below", new ValueLabelProvider().getText(Value.BELOW));
		// A non-enum element gets its toString text, and null gets the empty string, as a JFace
		// LabelProvider gives by default.
		assertEquals("other", new ItemLabelProvider().getText("other"));
		assertEquals("", new SizeLabelProvider().getText(null));
	}

	@Test
	void colourValueMapperHandsOutCopies() {
		ColourValue copy = (ColourValue) new ColourValueMapper().getValues()[0];
		assertNotSame(ColourValues.getDefault(), copy);
		// Changing the handed-out copy must leave the shared default black.
		copy.setRGB(new RGB(1, 2, 3));
		assertEquals(new RGB(0, 0, 0), ColourValues.getDefault().getRGB());
	}
}
