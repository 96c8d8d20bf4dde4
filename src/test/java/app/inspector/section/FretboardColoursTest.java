/*
 * Drives a fretboard colours section shown for two container nodes at once. Each row's controls
 * must write both nodes through the fixture's command stack, undo must restore them, and the rows
 * must follow changes made directly on a node. Rows are found by their key, which is either a
 * message string or a preference key's name. chooseAndUndo is the shared check for a colour row:
 * the button starts on the first node's colour, choosing red sets both nodes and the button, and
 * one undo restores all three.
 */
package app.inspector.section;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import a.b.l.editors.FretboardColoursSection;
import app.inspector.InspectorMessages;
import app.model.BackgroundStyle;
import app.model.ContainerNode;
import app.model.PreferenceKey;
import app.model.StringStyle;
import app.test.SectionFixture;

import java.util.function.Function;

import org.eclipse.nebula.widgets.opal.switchbutton.SwitchButton;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FretboardColoursTest {

	private static final RGB RED = new RGB(255, 0, 0);

	private final SectionFixture host = new SectionFixture();
	private final ContainerNode first = new ContainerNode();
	private final ContainerNode second = new ContainerNode();
	/**
	 * The section is shown while the fields initialise, so each test starts with a fresh section
	 * over two fresh nodes.
	 */
	private final PageStore section = host.show(new FretboardColoursSection(), first, second);

	@AfterEach
	void close() {
		host.close();
	}

	private PageHost row(String key) {
		// If no host has the key, get throws NoSuchElementException, which fails the test.
		return section.getHosts().stream().filter(h -> h.getKey().equals(key)).findFirst().get();
	}

	/** Chooses red on the row's button, then undoes: both diagrams and the button follow. */
	private void chooseAndUndo(String key, Function<ContainerNode, RGB> colour) {
		ColorButtonControl button = row(key).getColorButton();
		RGB old = colour.apply(first);
		// Before anything changes, the button must show the first node's colour.
		assertEquals(old, button.getColor());
		button.choose(RED);
		assertEquals(RED, colour.apply(first));
		assertEquals(RED, colour.apply(second));
		assertEquals(RED, button.getColor());
		host.stack.undo();
		assertEquals(old, colour.apply(first));
		assertEquals(old, colour.apply(second));
		assertEquals(old, button.getColor());
	}

	@Test
	void fretboardTabSetsColourTextureAndItsStyleAndUndoes() {
		// Three rows edit three different node colours, and each choice is undone before the next
		// row is tried.
		chooseAndUndo(InspectorMessages.FretboardColoursSection_fretboard, ContainerNode::getFretboardColour);
		chooseAndUndo(InspectorMessages.FretboardColoursSection_fretwire, ContainerNode::getLeadingColor);
		chooseAndUndo(InspectorMessages.FretboardColoursSection_nut, ContainerNode::getTrailingColor);

		FretboardFillItem fretboard = (FretboardFillItem) row(InspectorMessages.FretboardColoursSection_fretboard);
		SwitchButton colourOrTexture = fretboard.getSwitchButton();
		// The switch starts selected, for the colour style. A MouseUp flips both nodes to texture
		// and shows the texture holder.
		assertTrue(colourOrTexture.getSelection());
		colourOrTexture.notifyListeners(SWT.MouseUp, new Event());
		assertEquals(BackgroundStyle.TEXTURE, first.getBackgroundStyle());
		assertEquals(BackgroundStyle.TEXTURE, second.getBackgroundStyle());
		assertSame(fretboard.getControlHolder(), fretboard.getCurrentSection());

		// The texture name is typed into the holder's text field and applied by firing Selection
		// on the holder's second child.
		Text texture = (Text) ControlHolder.getTextField(fretboard.getControlHolder());
		texture.setText("Maple");
		((Composite) fretboard.getControlHolder().getControl()).getChildren()[1].notifyListeners(SWT.Selection, new Event());
		assertEquals("Maple", first.getText());
		assertEquals("Maple", second.getText());

		// Undo runs in reverse order. First it reverts the texture text, in the model and in the
		// field. The second undo reverts the style, which also flips the switch back and shows the
		// colour button again.
		host.stack.undo();
		assertEquals("", first.getText());
		assertEquals("", texture.getText());
		host.stack.undo();
		assertEquals(BackgroundStyle.COLOUR, second.getBackgroundStyle());
		assertTrue(colourOrTexture.getSelection());
		assertSame(fretboard.getColorButton(), fretboard.getCurrentSection());
	}

	@Test
	void noteMarkersTabSetsTheMarkerColoursAndUndoes() {
		chooseAndUndo(InspectorMessages.FretboardColoursSection_noteMarkers, ContainerNode::getBorderColor);
		chooseAndUndo(InspectorMessages.FretboardColoursSection_noteMarkerLabels, ContainerNode::getFillColor);
		chooseAndUndo(InspectorMessages.FretboardColoursSection_noteHollowMarkerLabels, ContainerNode::getShadowColor);
	}

	@Test
	void intervalsTabSwitchesTheOverrideAndSetsTheColour() {
		// Interval rows are keyed by the preference key's string. Their override check starts off,
		// with the colour button hidden.
		PageHost third = row(PreferenceKey.MINOR_THIRD.toString());
		Button own = third.getButton();
		assertFalse(own.getSelection());
		assertFalse(third.getColorButton().getControl().getVisible());

		// Ticking sets the flag on both nodes and reveals the button. chooseAndUndo undoes only
		// the colour, so one more undo is needed to remove the flag.
		SectionFixture.click(own);
		assertTrue(first.isSet(PreferenceKey.MINOR_THIRD) && second.isSet(PreferenceKey.MINOR_THIRD));
		assertTrue(third.getColorButton().getControl().getVisible());
		chooseAndUndo(PreferenceKey.MINOR_THIRD.toString(), node -> node.getKeyedColor(PreferenceKey.MINOR_THIRD));

		host.stack.undo();
		assertFalse(first.isSet(PreferenceKey.MINOR_THIRD) || second.isSet(PreferenceKey.MINOR_THIRD));
		assertFalse(own.getSelection());
		assertFalse(third.getColorButton().getControl().getVisible());

		// flags that differ: unticking, then undo gives each diagram back its own flag
		first.setFlag(PreferenceKey.MINOR_THIRD, true);
		// The widget is selected by hand so that the click below unticks it.
		own.setSelection(true);
		SectionFixture.click(own);
		assertFalse(first.isSet(PreferenceKey.MINOR_THIRD) || second.isSet(PreferenceKey.MINOR_THIRD));
		// Undo restores each node's own earlier flag, true for the first and false for the second,
		// rather than one shared value.
		host.stack.undo();
		assertTrue(first.isSet(PreferenceKey.MINOR_THIRD));
		assertFalse(second.isSet(PreferenceKey.MINOR_THIRD));
	}

	@Test
	void stringsTabSetsEachStylesColourAndUndoes() {
		chooseAndUndo(InspectorMessages.FretboardColoursSection_stringThin, node -> node.getColor(StringStyle.THIN));
		chooseAndUndo(InspectorMessages.FretboardColoursSection_stringThickInterior,
				node -> node.sourceRGB(StringStyle.THICK_INTERIOR));
	}

	@Test
	void thePageFollowsChangesMadeElsewhere() {
		FretboardFillItem fretboard = (FretboardFillItem) row(InspectorMessages.FretboardColoursSection_fretboard);
		// The node is changed directly, with no command, and the switch, the shown holder, the
		// colour button and the interval check all follow.
		first.setBackgroundStyle(BackgroundStyle.TEXTURE);
		assertFalse(fretboard.getSwitchButton().getSelection());
		assertSame(fretboard.getControlHolder(), fretboard.getCurrentSection());
		first.setFretboardColour(RED);
		assertEquals(RED, fretboard.getColorButton().getColor());
		first.setFlag(PreferenceKey.ROOT, true);
		assertTrue(row(PreferenceKey.ROOT.toString()).getButton().getSelection());
	}
}
