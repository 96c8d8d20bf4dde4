package app.inspector.section;

import app.model.ContainerNode;
import app.model.TextElement;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Keeps the page of a {@link PageStore} in step with the first selected diagram: a change of the
 * background style refreshes the page, a change of an override flag rebuilds the rows' states, and
 * a change of the fretboard colour refreshes the values. The other colours are repainted by their
 * own commands.
 */
class PageController {

	private final PageStore store;
	/**
	 * Made with this controller; the store's createChangeListener returns this same instance.
	 */
	final PropertyChangeListener listener = new PropertyRefreshListener(this);

	PageController(PageStore store) {
		this.store = store;
	}

	String getPrimaryPropertyName() {
		return ContainerNode.BACKGROUND_STYLE;
	}

	String getSecondaryPropertyName() {
		return ContainerNode.FLAG;
	}

	String getRefreshPropertyName() {
		return ContainerNode.FRETBOARD_COLOUR;
	}

	/** While the section waits for its own refresh, a change only rebuilds. */
	static boolean isRefreshSkipped(PageController owner) {
		// The flag is set by the store, which clears it after its own refresh.
		return owner.store.isUpdating();
	}

	/** Shows the rows' states again: the section of each choice and the switch of each row. */
	static void rebuild(PageController owner) {
		List items = PageStore.items(owner.store);
		// With nothing selected, no row changes.
		if (items.isEmpty()) {
			return;
		}
		for (PageHost host : owner.store.getHosts()) {
			// The choice picks its section from the first diagram's style before its refresh.
			if (host instanceof ChoiceSection) {
				((ChoiceSection) host).selectFor((TextElement) items.get(0));
			}
			host.refresh();
		}
	}

	static void refresh(PageController owner) {
		owner.refresh();
	}

	/** Shows the first selected diagram's colours and texture, then the rows' states. */
	void refresh() {
		List items = PageStore.items(store);
		if (items.isEmpty()) {
			return;
		}
		TextElement first = (TextElement) items.get(0);
		for (PageHost host : store.getHosts()) {
			// Every host's button, choices included, gets the first diagram's colour.
			host.getColorButton().setColor(host.colorFor(first));
			if (host instanceof ChoiceSection) {
				ChoiceSection choice = (ChoiceSection) host;
				// show is true, so any text typed into the field is replaced.
				choice.getControlHolder().setText(choice.textFor(first), true);
			}
		}
		// Rebuilt after the values, so the sections and switches match the same diagram.
		rebuild(this);
	}
}
