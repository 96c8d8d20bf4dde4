/*
 * Supplies a ChoiceSection with the fretboard values of a diagram element: its colour, its texture
 * text, and which of the two sections (texture field or colour button) to show. Every method casts
 * the element to ContainerNode, so each element passed in must be one.
 */
package app.inspector.section;

import app.inspector.command.BackgroundCommandFactory;
import app.inspector.command.ColourCommandFactory;
import app.inspector.command.TextureCommandFactory;
import app.model.BackgroundStyle;
import app.model.ContainerNode;
import app.model.Mode;
import app.model.TextElement;

import org.eclipse.swt.graphics.RGB;

/**
 * The fretboard's fill: its colour, or its texture while its background style is TEXTURE.
 */
public class FretboardFillItem extends ChoiceSection {

	public FretboardFillItem(String key, ColourCommandFactory provider, TextureCommandFactory textureFactory,
			BackgroundCommandFactory backgroundFactory) {
		super(key, provider, textureFactory, backgroundFactory);
	}

	@Override
	public RGB colourFor(TextElement element) {
		return ((ContainerNode) element).getFretboardColour();
	}

	@Override
	public String textFor(TextElement element) {
		return ((ContainerNode) element).getText();
	}

	@Override
	public Section sectionFor(TextElement element) {
		// Only the TEXTURE style picks the texture field holder; any other style, null included,
		// picks the colour button.
		return ((ContainerNode) element).getBackgroundStyle() == BackgroundStyle.TEXTURE ? getControlHolder() : getColorButton();
	}

	@Override
	public RGB fillFor(TextElement target) {
		// The fill is the fretboard colour, the same value the colour button shows.
		return colourFor(target);
	}

	@Override
	public String getTypeName() {
		return getKey();
	}

	@Override
	public Mode getCurrentMode() {
		return Mode.COLOUR;
	}
}
