package app.core.widgets.mapping;

import java.util.Arrays;

/**
 * Hands out the values an editor offers; where they are editable, each one handed out is the
 * mapper's own copy, so that editing it leaves the source value alone.
 */
public abstract class ValueMapper {

	private final Object[] values;

	protected ValueMapper(Object[] values) {
		this.values = values;
	}

	public Object[] getValues() {
		// Runs map on every call and builds a new array, so the source array itself is never
		// handed out.
		return Arrays.stream(values).map(this::map).toArray();
	}

	public Object map(Object value) {
		return isEditable() ? apply(value) : value;
	}

	protected abstract boolean isEditable();

	protected abstract Object apply(Object value);
}
