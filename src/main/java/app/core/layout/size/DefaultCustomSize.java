package app.core.layout.size;

/**
 * A plain holder of the value; it has no control to show it in.
 */
public class DefaultCustomSize implements CustomSize {

	private Object value;

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setValue(Object value, boolean show) {
		// The show flag is ignored, since there is no control to update.
		this.value = value;
	}
}
