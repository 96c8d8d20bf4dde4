/*
 * Checks the recent font colours kept in the preference store by the colour commands. A colour not
 * yet stored goes into the first slot and pushes the others down, and a colour already stored is
 * not added again.
 */
package app.inspector.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.inspector.colours.TextElementColoursSection;
import app.inspector.section.UiPlugin;
import app.model.TextElement;
import app.test.SectionFixture;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PreferenceColorCommandTest {

	private final SectionFixture host = new SectionFixture();

	@AfterEach
	void close() {
		host.close();
	}

	@Test
	void eachNewColourGoesFirstAndNoColourIsStoredTwice() {
		IPreferenceStore store = UiPlugin.getDefault().getPreferenceStore();
		// Resets slots 1 to 5 so colours stored by earlier runs do not change the result.
		for (int i = 1; i <= 5; i++) {
			store.setToDefault(TextElement.FONT_COLOUR + i);
		}
		TextElement text = new TextElement();
		host.show(new TextElementColoursSection(), text);
		RGB red = new RGB(200, 0, 0);
		RGB blue = new RGB(0, 0, 200);
		// Red fills slot 1 and blue goes in front of it. The second blue and the second red are
		// already stored, so the slots end as blue, red, and slot 3 stays empty.
		for (RGB colour : new RGB[] { red, blue, blue, red }) {
			host.stack.execute(TextColourKeys.FONT.createCommand(text, colour, null));
		}
		assertEquals(blue, PreferenceConverter.getColor(store, TextElement.FONT_COLOUR + 1));
		assertEquals(red, PreferenceConverter.getColor(store, TextElement.FONT_COLOUR + 2));
		assertTrue(store.getString(TextElement.FONT_COLOUR + 3).isEmpty());
	}
}
