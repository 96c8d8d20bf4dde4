package app.core.model.util;

import java.util.List;
import java.util.Objects;

/**
 * Helpers for the values of a multi-selection.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/** The value that all the given values share, else the default (also for none). */
	public static <T> T commonValue(List<? extends T> values, T defaultValue) {
		if (values.isEmpty()) {
			return defaultValue;
		}
		T first = values.get(0);
		for (T value : values) {
			// Objects.equals lets nulls match each other. For example, [2, 2] gives 2 and [2, 3]
			// gives the default.
			if (!Objects.equals(first, value)) {
				return defaultValue;
			}
		}
		return first;
	}
}
