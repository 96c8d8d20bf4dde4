/*
 * Checks the text element colours section. Its first row edits the font colour and its second the
 * highlight colour, whose switch shows whether the element has a highlight of its own. Choosing
 * colours sets both the element and the rows, and each undo restores both.
 */
package app.inspector.section;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.inspector.colours.TextElementColoursSection;
import app.model.TextElement;
import app.test.SectionFixture;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TextColoursTest {

	private static final RGB BLACK = new RGB(0, 0, 0);
	private static final RGB RED = new RGB(200, 0, 0);
	private static final RGB YELLOW = new RGB(255, 255, 0);

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void rowsShowAndSetTheElementsColoursAndUndo() {
		TextElement text = new TextElement();
		TextElementColoursSection section = host.show(new TextElementColoursSection(), text);
		ColorSection font = (ColorSection) section.sections.get(0);
		ColorSection highlight = (ColorSection) section.sections.get(1);
		// The highlight row's switch is the second child of its control.
		Button highlightSwitch = (Button) highlight.getControl().getChildren()[1];
		assertEquals(BLACK, font.getColourSelector().getColor());
		// no highlight colour of its own: the default shows, the switch is off
		assertEquals(new RGB(255, 255, 255), highlight.getColourSelector().getColor());
		assertFalse(highlightSwitch.getSelection());

		font.getColourSelector().choose(RED);
		// Choosing a highlight colour also turns the switch on.
		highlight.getColourSelector().choose(YELLOW);
		assertEquals(RED, text.getFontColour());
		assertEquals(YELLOW, text.getHighlightColour());
		assertEquals(RED, font.getColourSelector().getColor());
		assertTrue(highlightSwitch.getSelection());

		font.getColourSelector().choose(YELLOW);
		// Undo reverts only the last choice, so the font goes from YELLOW back to RED.
		host.stack.undo();
		assertEquals(RED, text.getFontColour());
		assertEquals(RED, font.getColourSelector().getColor());

		// a colour chosen over the default is undone to the default
		assertTrue(host.stack.canUndo());
		host.stack.undo();
		// A null highlight colour means the element has none of its own, so the row falls back to
		// white.
		assertNull(text.getHighlightColour());
		assertEquals(new RGB(255, 255, 255), highlight.getColourSelector().getColor());
		assertFalse(highlightSwitch.getSelection());
	}
}
