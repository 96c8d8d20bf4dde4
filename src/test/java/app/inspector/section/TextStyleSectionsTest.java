/*
 * Tests font property sections shown for two container nodes: a font chosen in the dialog together
 * with its colour, the bold and italic toggles, reset to defaults, the colour buttons, and
 * enabling that depends on visibility. Each change goes through the fixture's command stack, and
 * undo restores the models and the buttons alike.
 */
package app.inspector.section;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import a.b.l.editors.InstrumentTuningSection2;
import a.b.l.editors.LegendSection;
import a.b.l.editors.NoteRulerMarkerSection;
import app.model.ContainerNode;
import app.test.SectionFixture;

import java.util.List;
import java.util.function.Function;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TextStyleSectionsTest {

	private static final RGB RED = new RGB(255, 0, 0);
	private static final RGB BLUE = new RGB(0, 0, 255);

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();

	@AfterEach
	void close() {
		host.close();
	}

	private static void press(Button button) {
		// Fires Selection directly, since the sections react to it; no real click is simulated.
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void fontChosenInTheDialogIsSetWithItsColourOnAllAndUndone() {
		FontData old = first.getLegendFont();
		FontPropertySection<ContainerNode> section = host.show(new LegendSection(), first, second);
		// what FontDialogListener does with the dialog's font and colour
		FontData chosen = new FontData("Serif", 14, SWT.BOLD);
		// The font command and the foreground command are combined into one compound command, so a
		// single undo reverts both.
		var command = FontPropertySection.createCompoundFontCommand(section, chosen);
		command.add(section.createForegroundCommand(section.getForeground(first), RED));
		host.stack.execute(command);
		assertEquals(chosen, second.getLegendFont());
		assertEquals(RED, second.getOutlineColor());
		assertEquals(RED, section.foregroundButton.getColor());

		host.stack.undo();
		assertEquals(old, first.getLegendFont());
		// Black is the outline colour of a new node, and one undo brings it back.
		assertEquals(new RGB(0, 0, 0), first.getOutlineColor());
		assertEquals(new RGB(0, 0, 0), section.foregroundButton.getColor());
	}

	@Test
	void boldAndItalicFlipTheFirstFontsStyleOnAll() {
		// The second node starts with a different font, yet both end with the first node's name
		// and height, because the toggles build on the first node's font.
		second.setInstrumentTuningFont(new FontData("Serif", 20, SWT.NORMAL));
		FontData old = first.getInstrumentTuningFont();
		var section = host.show(new InstrumentTuningSection2(), first, second);
		press(section.boldButton);
		press(section.italicButton);
		FontData expected = new FontData(old.getName(), old.getHeight(), SWT.BOLD | SWT.ITALIC);
		assertEquals(expected, first.getInstrumentTuningFont());
		assertEquals(expected, second.getInstrumentTuningFont());

		// A second press on bold clears it and leaves italic. Three undos revert all three
		// presses.
		press(section.boldButton);
		assertEquals(SWT.ITALIC, second.getInstrumentTuningFont().getStyle());
		host.stack.undo();
		host.stack.undo();
		host.stack.undo();
		assertEquals(old, first.getInstrumentTuningFont());
	}

	@Test
	void resetPutsTheDefaultsBackInOneUndoableCommand() {
		FontData defaultFont = first.getNoteRulerMarkerFont();
		first.setNoteRulerMarkerFont(new FontData("Serif", 20, SWT.BOLD));
		first.setTextColor(RED);
		second.setHighlightColor(BLUE);
		var section = host.show(new NoteRulerMarkerSection(), first, second);
		// Reset sets the font and the colours in one command, so one undo restores both the height
		// 20 and RED.
		press(section.resetButton);
		assertEquals(defaultFont, first.getNoteRulerMarkerFont());
		assertEquals(new RGB(0, 0, 0), first.getTextColor());
		// the first diagram's background is the default already, so no background command runs
		assertEquals(BLUE, second.getHighlightColor());

		host.stack.undo();
		assertEquals(RED, first.getTextColor());
		assertEquals(20, first.getNoteRulerMarkerFont().getHeight());
	}

	/** Each section's colour buttons set what the section shows, and the buttons follow undo. */
	@Test
	void colourButtonsSetTheColoursTheSectionShowsAndUndo() {
		// Getters come in section order, foreground then background for each section. So index 2 *
		// i picks the pair, and i = 1 with the background button gives index 3, the tuning
		// background colour.
		List<Function<ContainerNode, RGB>> shown = List.of(ContainerNode::getOutlineColor, ContainerNode::getLegendBackgroundColour,
				ContainerNode::getTuningTextColour, ContainerNode::getTuningBackgroundColour, ContainerNode::getTextColor,
				ContainerNode::getHighlightColor);
		List<FontPropertySection<ContainerNode>> sections = List.of(new LegendSection(), new InstrumentTuningSection2(),
				new NoteRulerMarkerSection());
		for (int i = 0; i < sections.size(); i++) {
			var section = host.show(sections.get(i), first, second);
			for (ColorButtonControl button : List.of(section.foregroundButton, section.backgroundButton)) {
				Function<ContainerNode, RGB> colour = shown.get(2 * i + (button == section.foregroundButton ? 0 : 1));
				RGB old = colour.apply(first);
				button.choose(RED);
				assertEquals(RED, colour.apply(first));
				assertEquals(RED, colour.apply(second));
				assertEquals(RED, button.getColor());
				// Each choice is undone before the next button, so every check starts from the
				// original colours.
				host.stack.undo();
				assertEquals(old, colour.apply(second));
				assertEquals(old, button.getColor());
			}
		}
	}

	@Test
	void controlsAreEnabledOnlyWhileTheElementIsShown() {
		// The first node hides each section's element, so every section shows its font and
		// background buttons disabled. The second node keeps its defaults, and its legend bold
		// button is enabled.
		first.setLegendShown(false);
		first.getNoteRulerMarkerSettings().setVisible(false);
		first.setTuningVisible(false);
		for (var section : List.of(new LegendSection(), new NoteRulerMarkerSection(), new InstrumentTuningSection2())) {
			host.show(section, first);
			assertFalse(section.fontButton.isEnabled());
			assertFalse(section.backgroundButton.getButton().isEnabled());
		}
		assertTrue(host.show(new LegendSection(), second).boldButton.isEnabled());
	}
}
