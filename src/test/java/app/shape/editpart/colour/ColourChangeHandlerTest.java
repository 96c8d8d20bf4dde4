/*
 * Checks that a ColourChangeHandler acting as a ColorChooserControl's presenter turns radio clicks
 * and a chosen colour into commands on two ColouredElements. It builds them with the two factories
 * below, each a SetPropertyCommand made from a label, the element, the new value and the
 * property's getter and setter. It runs them through the fixture stack's execute, so undo on that
 * stack reverses them.
 */
package app.shape.editpart.colour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.base.command.SetPropertyCommand;
import app.editor.model.ColourMode;
import app.editor.model.ColouredElement;
import app.inspector.layout.ColorChooserControl;
import app.inspector.layout.ColorMode;
import app.inspector.layout.SectionMarker;
import app.test.SectionFixture;

import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ColourChangeHandlerTest {

	private static final RGB BLUE = new RGB(0, 0, 255);

	private final SectionFixture host = new SectionFixture();
	/**
	 * The RGB given here is not the single colour: after the chosen colour is undone, the single
	 * colour is expected to be null.
	 */
	private final ColouredElement first = new ColouredElement(new RGB(1, 2, 3));
	private final ColouredElement second = new ColouredElement(new RGB(4, 5, 6));
	private final BiFunction<ColouredElement, ColourMode, Command> modeCommand = (element, mode) -> new SetPropertyCommand<>(
			"Colour mode", element, mode, ColouredElement::getColourMode, ColouredElement::setColourMode);
	private final BiFunction<ColouredElement, RGB, Command> colourCommand = (element, colour) -> new SetPropertyCommand<>(
			"Colour", element, colour, ColouredElement::getSingleColour, ColouredElement::setSingleColour);
	private final ColourChangeHandler handler = new ColourChangeHandler(List.of(first, second), modeCommand, colourCommand,
			host.stack::execute);

	@AfterEach
	void close() {
		host.close();
	}

	private void assertModes(ColourMode mode) {
		assertEquals(mode, first.getColourMode());
		assertEquals(mode, second.getColourMode());
	}

	@Test
	void chooserSetsTheColourModeAndANewColourWithTheOverrideModeInOneCommand() {
		ColorChooserControl chooser = new ColorChooserControl(host.shell, new FormToolkit(host.display));
		chooser.setPresenter(handler);
		// Child 1 is the own-colour radio and child 0 the default one, as the mode asserted after
		// each click shows.
		SectionFixture.click((Button) chooser.getControl().getChildren()[1]);
		assertModes(ColourMode.OVERRIDE_SINGLE_COLOUR);
		SectionFixture.click((Button) chooser.getControl().getChildren()[0]);
		assertModes(ColourMode.DEFAULT);

		chooser.getColorButton().choose(BLUE);
		assertModes(ColourMode.OVERRIDE_SINGLE_COLOUR);
		assertEquals(BLUE, first.getSingleColour());
		assertEquals(BLUE, second.getSingleColour());
		// One undo restores both mode and colour, so choosing BLUE went onto the stack as a single
		// command.
		host.stack.undo();
		assertModes(ColourMode.DEFAULT);
		assertNull(second.getSingleColour());
		// This undo reverses the click on the default radio, which brings back the mode set by the
		// first click.
		host.stack.undo();
		assertModes(ColourMode.OVERRIDE_SINGLE_COLOUR);
	}

	@Test
	void unknownMarkerIsRefused() {
		// A marker the handler did not create, here an empty anonymous one, must be refused.
		assertThrows(IllegalArgumentException.class, () -> handler.markerChanged(ColorMode.DEFAULT, new SectionMarker() {
		}));
	}
}
