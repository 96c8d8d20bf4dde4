/*
 * Tests for the fretboard toggle and radio sections. Each test shows a section over two
 * ContainerNode diagrams in a SectionFixture and clicks its controls. It then checks that both
 * models changed. Undo on the fixture's command stack must then put each diagram back to its own
 * earlier value and bring the controls back to their earlier state.
 */
package a.b.l.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.fretboard.model.chord.extension.OctaveMode;
import app.inspector.section.CheckboxLabelComposite;
import app.model.ContainerNode;
import app.test.SectionFixture;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FretboardSectionsTest {

	/**
	 * Holds the shell and the command stack that the sections run their commands on; each test
	 * gets a fresh one.
	 */
	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void titleAndFooterApplyToAllSelectedDiagramsAndUndo() {
		// Only the second diagram hides its title, so the title button shows the mixed state as
		// unchecked. The footer, visible on both, shows checked.
		second.setTitleVisible(false);
		var section = host.show(new FretboardTitleVisibilitySection(), first, second);
		Button title = FretboardTitleVisibilitySection.getTitleButton(section);
		Button footer = FretboardTitleVisibilitySection.getFooterButton(section);
		assertFalse(title.getSelection());
		assertTrue(footer.getSelection());

		// Clicking the unchecked title button makes the title visible on both diagrams, including
		// the one that already showed it.
		SectionFixture.click(title);
		assertTrue(first.isTitleVisible() && second.isTitleVisible());
		SectionFixture.click(footer);
		assertFalse(first.isFooterVisible() || second.isFooterVisible());

		// Two undos take back the footer change and then the title change. The first diagram keeps
		// its visible title, the second hides it again, and the title button goes back to
		// unchecked.
		host.stack.undo();
		host.stack.undo();
		assertTrue(first.isTitleVisible());
		assertFalse(second.isTitleVisible());
		assertTrue(second.isFooterVisible());
		assertFalse(title.getSelection());
		assertTrue(footer.getSelection());
	}

	@Test
	void tuningTextIsSetOnAllAndUndone() {
		var section = host.show(new InstrumentTuningSection(), first, second);
		Button tuning = InstrumentTuningSection.getTuningButton(section);
		// The tuning is visible by default on both diagrams, so the button starts checked and one
		// click hides it everywhere.
		assertTrue(tuning.getSelection());

		SectionFixture.click(tuning);
		assertFalse(first.isTuningVisible() || second.isTuningVisible());
		host.stack.undo();
		assertTrue(first.isTuningVisible() && second.isTuningVisible());
		assertTrue(tuning.getSelection());
	}

	@Test
	void upperExtensionsRadiosShowSetAndUndoTheCommonMode() {
		// Both diagrams get the same mode, so the single-octave radio starts selected.
		first.setOctaveMode(OctaveMode.SINGLE_OCTAVE_ONLY);
		second.setOctaveMode(OctaveMode.SINGLE_OCTAVE_ONLY);
		var section = host.show(new UpperExtensionsSection(), first, second);
		CheckboxLabelComposite single = UpperExtensionsSection.getSingleOctaveButton(section);
		CheckboxLabelComposite always = UpperExtensionsSection.getAlwaysButton(section);
		assertTrue(single.isSelected());

		// a click on a radio while another is selected sets the clicked mode
		SectionFixture.click(CheckboxLabelComposite.getCheckbox(always));
		assertEquals(OctaveMode.ALWAYS_UPPER_EXTENSIONS, first.getOctaveMode());
		assertFalse(single.isSelected());
		host.stack.undo();
		assertEquals(OctaveMode.SINGLE_OCTAVE_ONLY, second.getOctaveMode());
		assertTrue(single.isSelected());

		// a click on the label selects its radio
		Label label = (Label) always.getChildren()[1];
		label.notifyListeners(SWT.MouseDown, new Event());
		label.notifyListeners(SWT.MouseUp, new Event());
		assertEquals(OctaveMode.ALWAYS_UPPER_EXTENSIONS, first.getOctaveMode());
		assertEquals(OctaveMode.ALWAYS_UPPER_EXTENSIONS, second.getOctaveMode());
		assertTrue(always.isSelected());
		assertFalse(single.isSelected());

		host.stack.undo();
		assertEquals(OctaveMode.SINGLE_OCTAVE_ONLY, first.getOctaveMode());
		assertTrue(single.isSelected());
		assertFalse(always.isSelected());
	}

	@Test
	void upperExtensionsShowNoRadioForMixedModes() {
		// Only the first diagram is set. The second keeps its default mode, which the final checks
		// show to be UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE, so neither radio is selected.
		first.setOctaveMode(OctaveMode.SINGLE_OCTAVE_ONLY);
		var section = host.show(new UpperExtensionsSection(), first, second);
		assertFalse(UpperExtensionsSection.getSingleOctaveButton(section).isSelected());
		assertFalse(UpperExtensionsSection.getAlwaysButton(section).isSelected());

		SectionFixture.click(CheckboxLabelComposite.getCheckbox(UpperExtensionsSection.getAlwaysButton(section)));
		// After one change and its undo, each diagram has its own earlier mode again rather than a
		// shared one.
		host.stack.undo();
		assertEquals(OctaveMode.SINGLE_OCTAVE_ONLY, first.getOctaveMode());
		assertEquals(OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE, second.getOctaveMode());
		assertFalse(UpperExtensionsSection.getAlwaysButton(section).isSelected());
	}
}
