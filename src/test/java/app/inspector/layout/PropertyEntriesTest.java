/*
 * Exercises the section entries built by the property entry factory, and the layout actions
 * applied to their rows, inside a shell from a section fixture. Each entry gets its own row
 * composite. The listen helper routes the entry's property change events into one shared list, so
 * assertLast reads the most recent report. A spinner value is committed by setting the selection
 * and then firing a key or focus event. The fixture and the widget factory are both disposed after
 * each test.
 */
package app.inspector.layout;

import static org.junit.jupiter.api.Assertions.*;

import a.b.l.f.entries.PropertyEntryFactory;
import app.core.ui.alignment.Alignment;
import app.model.ElementWithImage;
import app.model.NamedItem;
import app.model.StartEndItem;
import app.test.SectionFixture;
import app.ui.spinner.AlignmentImageLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PropertyEntriesTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own fixture, factory and
	 * event list, and close disposes the first two.
	 */
	private final SectionFixture host = new SectionFixture();
	private final TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
	private final List<PropertyChangeEvent> events = new ArrayList<>();

	@AfterEach
	void close() {
		host.close();
		factory.dispose();
	}

	private Composite row() {
		// Each call makes a new empty composite on the shell, so the controls of one entry never
		// share a row with those of another.
		return new Composite(host.shell, SWT.NONE);
	}

	private static Control[] row(SectionEntry entry) {
		// Takes the parent of the entry's first control and returns all of that parent's children.
		// This can include controls the entry does not list itself, such as padding.
		return ((Control) entry.getControls().get(0)).getParent().getChildren();
	}

	/** Listens to the entry, whose row has a grid column for each control. */
	private <E extends SectionEntry> E listen(E entry) {
		entry.setPropertyChangeListener(events::add);
		// The row's GridLayout must have exactly as many columns as the row has children, so every
		// control sits in one line.
		assertEquals(row(entry).length, ((GridLayout) row(entry)[0].getParent().getLayout()).numColumns);
		return entry;
	}

	private void assertLast(String property, Object value) {
		PropertyChangeEvent last = events.get(events.size() - 1);
		// Comparing two-element lists checks the property name and the new value in one assertion,
		// and a failure shows both.
		assertEquals(List.of(property, value), List.of(last.getProperty(), last.getNewValue()));
	}

	private static void commit(Spinner spinner, int selection, int type) {
		// The same event, with key code CR, serves both for a KeyDown commit and for a FocusOut
		// commit.
		Event event = new Event();
		event.keyCode = SWT.CR;
		// The selection is set before the event fires so that the listener reads the new value.
		spinner.setSelection(selection);
		spinner.notifyListeners(type, event);
	}

	@Test
	void factoryEntriesLayOutTheirRowAndReportChanges() {
		ColorEntry colour = listen(PropertyEntryFactory.createColorEntry(row(), factory, null));
		colour.getColorButton().choose(new RGB(1, 2, 3));
		assertLast(ColorEntry.COLOR, new RGB(1, 2, 3));
		assertEquals(new RGB(1, 2, 3), colour.getColorButton().getColor());
		colour.getColorButton().choose(new RGB(7, 8, 9));
		// The second choice's event carries the first colour as its old value, so the button
		// tracks what it last reported.
		assertEquals(new RGB(1, 2, 3), events.get(events.size() - 1).getOldValue());
		listen(PropertyEntryFactory.createStrokeColorEntry(row(), factory, null)).getColorButton().choose(new RGB(4, 5, 6));
		assertLast(StrokeColorEntry.STROKE_COLOR, new RGB(4, 5, 6));

		Spinner thickness = listen(PropertyEntryFactory.createThicknessEntry(row(), factory, 2, 0)).getSpinner();
		assertEquals(List.of(1, 10), List.of(thickness.getMinimum(), thickness.getMaximum()));
		commit(thickness, 4, SWT.KeyDown);
		// Committing 4 on the thickness spinner reports the float 4f under the button editor's
		// VALUE property.
		assertLast(BaseButtonEditor.VALUE, 4f);
		Spinner width = listen(PropertyEntryFactory.createLineWidthEntry(row(), factory, null)).getSpinner();
		// The line width spinner has two decimal digits, so a raw selection of 150 stands for 1.50
		// and is reported as 1.5f. Likewise the minimum of 25 means 0.25, and each step adds 0.25.
		assertEquals(List.of(2, 25, 10000, 25), List.of(width.getDigits(), width.getMinimum(), width.getMaximum(), width.getIncrement()));
		commit(width, 150, SWT.FocusOut);
		assertLast(BaseButtonEditor.VALUE, 1.5f);

		Combo shapes = (Combo) listen(PropertyEntryFactory.createChoiceEntry(row(), "Shape", factory, null, NamedItem.values()))
				.getViewer().getControl();
		// Item 1 shows the readable label of the second constant, not its enum name.
		assertEquals("Rounded rectangle", shapes.getItem(1));
		shapes.select(1);
		// Setting a selection from code fires no event in SWT, so the test sends Selection itself.
		shapes.notifyListeners(SWT.Selection, null);
		assertLast(ChoiceEntry.CHOICE, NamedItem.ROUNDED_RECTANGLE);
		Table dashes = (Table) listen(PropertyEntryFactory.createDashTypeEntry(row(), factory, null)).getViewer().getControl();
		// The dash type entry uses a table. assertSame checks that row 2 holds the very image
		// object of the DOT element's icon, not merely an equal one.
		assertSame(ElementWithImage.DOT.getIcon().getImage(), dashes.getItem(2).getImage());
		dashes.select(2);
		dashes.notifyListeners(SWT.Selection, null);
		assertLast(ChoiceEntry.CHOICE, ElementWithImage.DOT);

		SectionFixture.click(listen(PropertyEntryFactory.createShadowTextEntry(row(), factory)).getButton());
		assertLast(ShadowTextEntry.SHADOW, true);

		// A label provider with END alignment shows ARROW's end icon.
		assertSame(StartEndItem.ARROW.getEndIcon().getImage(), new AlignmentImageLabelProvider(Alignment.END).getImage(StartEndItem.ARROW));
	}

	@Test
	void resetButtonsPutTheResetValueOrTheUseValueCheckBack() {
		ButtonField thickness = PropertyEntryFactory.createThicknessEntry(row(), factory, 3, 1);
		thickness.getSpinner().setSelection(70);
		thickness.getButton().notifyListeners(SWT.Selection, null);
		// Pressing the reset button moves the spinner from 70 back to 30, the reset value of this
		// entry.
		assertEquals(30, thickness.getSpinner().getSelection());

		ResettableButtonField size = listen(new ResettableButtonField(row(), factory, null));
		// Ticking the use-value check reports USE_VALUE true.
		SectionFixture.click(size.getUseValueButton());
		assertLast(BaseFieldEditor.USE_VALUE, true);
		// After the spinner moves to 9, the reset button restores the 5 that was given to
		// setValue.
		size.setValue(5);
		size.getSpinner().setSelection(9);
		size.getButton().notifyListeners(SWT.Selection, null);
		assertEquals(5, size.getSpinner().getSelection());

		// In RESET_USE_VALUE mode the same button clears the use-value check instead, reports
		// false and disables the spinner.
		size.setUpdateMode(UpdateMode.RESET_USE_VALUE);
		size.getButton().notifyListeners(SWT.Selection, null);
		assertLast(BaseFieldEditor.USE_VALUE, false);
		assertFalse(size.getSpinner().getEnabled());
	}

	private static GridData data(SectionEntry entry, int index) {
		// Reads the layout data of the entry's own control at the index, unlike row(entry), which
		// counts every child of the row.
		return (GridData) ((Control) entry.getControls().get(index)).getLayoutData();
	}

	@Test
	void layoutActionsDoWhatTheirCommentsSay() {
		BaseFieldEditor entry = new BaseFieldEditor("Size", row(), factory, LayoutActions.DEFAULT);
		entry.runUpdater(3);
		entry.runUpdater(5);
		// After two updates with different widths, the DEFAULT action gives the row's second child
		// a span of two columns.
		assertEquals(2, ((GridData) row(entry)[1].getLayoutData()).horizontalSpan);

		entry = new BaseFieldEditor("Size", row(), factory, LayoutActions.spanLastLabel);
		entry.runUpdater(6);
		LayoutActions.fillLabel.accept(entry, 0);
		// Under spanLastLabel with width 6, followed by fillLabel, the row has at least five
		// children. The fifth spans 3 columns and the fourth grabs spare width.
		assertEquals(3, ((GridData) row(entry)[4].getLayoutData()).horizontalSpan);
		assertTrue(((GridData) row(entry)[3].getLayoutData()).grabExcessHorizontalSpace);

		// Each of the following actions changes one setting in a control's GridData, and the two
		// assertions below check them all together.
		LayoutActions.extendSpan.accept(entry, 5);
		LayoutActions.extendSecondColumn.accept(entry, 0);
		LayoutActions.excludeFirst.accept(entry, 0);
		LayoutActions.alignSecondLeft.accept(entry, 0);
		LayoutActions.setIndent(2, 7).accept(entry, 0);
		LayoutActions.applyToData(2, (e, width, data) -> data.verticalSpan = width).accept(entry, 4);
		LayoutActions.setWidthHint(1, 33, false).accept(entry, 0);
		LayoutActions.setMinWidth(1).accept(entry, 0);
		// Control 0 ends up excluded from layout and still has a width hint above 1.
		assertTrue(data(entry, 0).exclude && data(entry, 0).widthHint > 1);
		// Control 1 ends with span 4, left alignment and width hint 33. Control 2 gets indent 7
		// and a vertical span equal to the 4 passed to applyToData.
		assertEquals(List.of(4, SWT.LEFT, 33, 7, 4), List.of(data(entry, 1).horizontalSpan, data(entry, 1).horizontalAlignment,
				data(entry, 1).widthHint, data(entry, 2).horizontalIndent, data(entry, 2).verticalSpan));

		// the padding goes after the last control, a reset button's too
		ButtonField thickness = PropertyEntryFactory.createThicknessEntry(row(), factory, 3, 1);
		LayoutActions.fillLabel.accept(thickness, 0);
		// Index 2 is still the reset button, so no padding was put between the spinner and the
		// button.
		assertSame(thickness.getButton(), row(thickness)[2]);

		entry = new BaseFieldEditor("Size", row(), factory, LayoutActions.wrapInComposite);
		entry.runUpdater(0);
		// wrapInComposite moves the spinner into a nested composite, leaving two children in the
		// row and two in the nested composite.
		assertEquals(List.of(2, 2), List.of(row(entry).length, entry.getSpinner().getParent().getChildren().length));
	}
}
