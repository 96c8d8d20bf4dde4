package app.inspector.section;

import app.inspector.command.IntervalColorSwitcherCommandFactory;
import app.inspector.command.IntervalColourCommandFactory;
import app.model.ContainerNode;
import app.model.PreferenceKey;
import app.model.TextElement;

import org.eclipse.swt.graphics.RGB;

/**
 * A keyed colour of the diagram: its key, the factories of its colour command and of its override
 * switch, and the page that shows it for the selected diagrams.
 */
public abstract class ColorContext {

	private final PreferenceKey key;
	private final IntervalColourCommandFactory colourFactory;
	private final IntervalColorSwitcherCommandFactory switcherFactory;
	/**
	 * Null until a ListPageBase is made for this context.
	 */
	private ListPageBase page;

	protected ColorContext(PreferenceKey key, IntervalColourCommandFactory colourFactory,
			IntervalColorSwitcherCommandFactory switcherFactory) {
		this.key = key;
		this.colourFactory = colourFactory;
		this.switcherFactory = switcherFactory;
	}

	public PreferenceKey getKey() {
		return key;
	}

	public IntervalColourCommandFactory getColourFactory() {
		return colourFactory;
	}

	public IntervalColorSwitcherCommandFactory getSwitcherFactory() {
		return switcherFactory;
	}

	public ListPageBase getPage() {
		return page;
	}

	/**
	 * Called by the ListPageBase constructor, so the last page made for a context is the one kept.
	 */
	void setPage(ListPageBase page) {
		this.page = page;
	}

	/** The colour that the element shows while it has none of its own. */
	public RGB resolveSourceColour(TextElement element) {
		// The element must be a ContainerNode, or the cast throws.
		return ((ContainerNode) element).defaultRGB();
	}

	public abstract boolean isNotOverridden();

	public abstract RGB resolveColour(TextElement element);
}
