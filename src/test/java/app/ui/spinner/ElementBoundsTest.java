/*
 * Tests SectionHost over two PropertyModels through its width spinner, height spinner, apply
 * button and aspect-ratio check box. Spinner edits are expected to wait for apply or the Return
 * key and then reach the models as one undoable command. A value the models disagree on shows as 0
 * and is left as each model has it.
 */
package app.ui.spinner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.model.PropertyModel;
import app.test.SectionFixture;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ElementBoundsTest {

	private final SectionFixture host = new SectionFixture();
	private final PropertyModel first = new PropertyModel();
	private final PropertyModel second = new PropertyModel();

	@AfterEach
	void close() {
		host.close();
	}

	private static Spinner spinner(AbstractSpinnerSection section) {
		return AbstractSpinnerSection.getSpinner(section);
	}

	@Test
	void aspectRatioRescalesAndApplyResizesAllInOneUndoableStep() {
		SectionHost section = host.show(new SectionHost(), first, second);
		Spinner width = spinner(SectionHost.getWidthSection(section));
		Spinner height = spinner(SectionHost.getHeightSection(section));
		Button apply = SectionHost.getButton(section);
		assertEquals(100, width.getSelection());
		assertEquals(50, height.getSelection());
		assertFalse(apply.isEnabled());

		// The aspect-ratio check box is the third child of the apply button's parent.
		Button aspectRatio = (Button) apply.getParent().getChildren()[2];
		SectionFixture.click(aspectRatio);
		width.setSelection(300);
		assertTrue(apply.isEnabled());
		// With the ratio kept, raising the width from 100 to 300 scales the height from 50 to 50 ×
		// 300 / 100 = 150.
		assertEquals(150, height.getSelection());

		apply.notifyListeners(SWT.Selection, new Event());
		assertEquals(300, first.getWidth());
		assertEquals(150, second.getHeight());
		assertFalse(apply.isEnabled());

		// One undo reverts both values on both models and on the spinners, so apply ran as one
		// command.
		host.stack.undo();
		assertEquals(100, second.getWidth());
		assertEquals(50, first.getHeight());
		assertEquals(100, width.getSelection());
		assertEquals(50, height.getSelection());
	}

	@Test
	void mixedValuesStayAtDefaultUntilSetAndReturnAppliesOneSpinner() {
		second.setWidth(160);
		SectionHost section = host.show(new SectionHost(), first, second);
		Spinner width = spinner(SectionHost.getWidthSection(section));
		Spinner height = spinner(SectionHost.getHeightSection(section));
		// Widths 100 and 160 differ, so the width spinner shows 0.
		assertEquals(0, width.getSelection());

		height.setSelection(70);
		SectionHost.getButton(section).notifyListeners(SWT.Selection, new Event());
		assertEquals(70, second.getHeight());
		// The mixed width spinner was not applied: each model keeps its own width.
		assertEquals(100, first.getWidth());
		assertEquals(160, second.getWidth());
		assertEquals(0, width.getSelection());

		width.setSelection(120);
		Event returnKey = new Event();
		returnKey.detail = SWT.TRAVERSE_RETURN;
		// A Traverse event with detail TRAVERSE_RETURN is what pressing Return sends; it applies
		// the width spinner alone.
		width.notifyListeners(SWT.Traverse, returnKey);
		assertEquals(120, second.getWidth());
		assertEquals(120, width.getSelection());

		host.stack.undo();
		assertEquals(160, second.getWidth());
		// The undo reverses only the width change made by Return; the heights keep the 70 applied
		// before it.
		assertEquals(70, first.getHeight());
		assertEquals(0, width.getSelection());

		// with mixed widths there is no ratio to keep: the height stays
		SectionFixture.click((Button) SectionHost.getButton(section).getParent().getChildren()[2]);
		width.setSelection(130);
		assertEquals(70, height.getSelection());
	}
}
