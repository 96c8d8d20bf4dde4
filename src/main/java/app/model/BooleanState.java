package app.model;

/**
 * The value of an inspector switch, as its commands hand it to the model.
 */
public enum BooleanState {
	TRUE, FALSE;

	public static BooleanState fromBoolean(boolean value) {
		// true gives TRUE, false gives FALSE.
		return value ? TRUE : FALSE;
	}
}
