package app.core.inspector.editors;

import java.util.List;
import java.util.function.Function;

/**
 * Tests on the items of a command.
 */
public class ItemPredicates {

	/** Whether the predicate holds for any of the items. */
	public static <T> boolean anyMatch(List items, Function<T, Boolean> predicate) {
		// Stops at the first match, and an empty list gives false. A null result from the
		// predicate throws on unboxing.
		for (Object item : items) {
			if (predicate.apply((T) item)) {
				return true;
			}
		}
		return false;
	}
}
