package a.b.l.editors;

import app.inspector.command.ColourCommandFactory;
import app.inspector.section.BasePropertySection;
import app.inspector.section.ColorButtonControl;
import app.model.ContainerNode;

import java.util.List;

/**
 * The colour section of the diagram.
 */
public abstract class ColourSection extends BasePropertySection<ContainerNode> {

	private static String currentName = "";

	public static String currentName() {
		return currentName;
	}

	public static void setCurrentName(String name) {
		currentName = name;
	}

	private ColourCommandFactory selectedBase;
	private ColourCommandFactory alternateBase;

	/** The selected diagrams. */
	public List getItems() {
		return getModelAdapters();
	}

	ColourCommandFactory getSelectedBase() {
		return selectedBase;
	}

	ColourCommandFactory getAlternateBase() {
		return alternateBase;
	}

	/**
	 * Hands each colour chosen on the button to every selected diagram through the factory, as one
	 * command: as the selected base for a colour of the diagram, as the alternate base for a keyed
	 * colour.
	 */
	protected void addColourListener(ColorButtonControl button, ColourCommandFactory factory, boolean alternate) {
		if (alternate) {
			button.addColorListener(rgb -> alternateBase = factory);
			button.addColorListener(new AlternateItemsProvider(this, button, this));
		} else {
			button.addColorListener(rgb -> selectedBase = factory);
			button.addColorListener(new SelectedItemsProvider(this, button, this));
		}
	}
}
