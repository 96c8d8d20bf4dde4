package app.core.model;

import app.model.ContainerNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects further items of a command from its items.
 */
public class ItemSelector {

	/** The children of the container items when withChildren is set; otherwise none. */
	public static List select(List items, boolean withChildren) {
		// A new list on each call. With withChildren false, or with no container items, it stays
		// empty, and only direct children are added.
		List selected = new ArrayList();
		for (Object item : items) {
			if (withChildren && item instanceof ContainerNode) {
				selected.addAll(((ContainerNode) item).getChildren());
			}
		}
		return selected;
	}
}
