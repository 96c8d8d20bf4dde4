/*
 * A colour row for a text element's font colour. A chosen colour becomes a command from the row's
 * key factory, which the owning section runs. Black is the default colour.
 */
package app.inspector.colours;

import app.inspector.command.TextColourKeys;
import app.inspector.section.ColorSection;
import app.inspector.section.TextColourElement;
import app.model.ColorTarget;
import app.model.TextElement;
import app.properties.section.SectionCommand;

import java.util.function.Consumer;

import org.eclipse.swt.graphics.RGB;

/**
 * The font colour row: the colour chosen runs the command of the row's colour factory.
 */
class FontColourRow extends ColorSection implements TextColourElement {

	/**
	 * Package-visible so subclasses such as the highlight row can run their own commands through
	 * the same section.
	 */
	final TextElementColoursSection section;
	private final TextColourKeys factory;

	FontColourRow(TextElementColoursSection section, String label, TextColourKeys factory) {
		super(section, label);
		this.section = section;
		this.factory = factory;
	}

	@Override
	protected void colourChosen(RGB rgb) {
		// The command gets the current target, the chosen colour and the colour selector, and is
		// wrapped as a section command.
		TextElementColoursSection.execute(section, new SectionCommand(factory.createCommand(getTarget(), rgb, getColourSelector())));
	}

	@Override
	public RGB getColour(ColorTarget target) {
		return ((TextElement) target).getFontColour();
	}

	@Override
	public RGB getDefaultColour(ColorTarget target) {
		return new RGB(0, 0, 0);
	}

	@Override
	public Consumer<RGB> getTextListener() {
		return getListener();
	}

	@Override
	public boolean hasColour() {
		// The row counts as having a colour only while it is enabled.
		return isEnabled();
	}

	/**
	 * Empty because this row has no switch; the highlight row overrides it to sync its toggle.
	 */
	@Override
	public void updateState(boolean selection) {
	}

	@Override
	public void updateLayout() {
		getControl().layout();
	}
}
