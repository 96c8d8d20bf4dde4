package app.common.widgets;

import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.widgets.Composite;

/**
 * Creates the inspector's rounded toolbars and their items.
 */
public final class ToolbarFactory {

	/**
	 * Holds only static factories, so it is never instantiated.
	 */
	private ToolbarFactory() {
	}

	/**
	 * The toolbar and its items are built straight on their parent; the factory adds no style
	 * bits.
	 */
	public static RoundedToolbar createToolbar(Composite parent, int style) {
		return new RoundedToolbar(parent, style);
	}

	public static RoundedToolItem createItem(RoundedToolbar toolbar, int style) {
		return new RoundedToolItem(toolbar, style);
	}

	/** The same as {@link #createItem}, under the name the text style toolbar calls. */
	public static RoundedToolItem createToolItem(RoundedToolbar toolbar, int style) {
		return createItem(toolbar, style);
	}
}
