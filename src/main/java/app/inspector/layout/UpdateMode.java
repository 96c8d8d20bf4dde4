package app.inspector.layout;

/**
 * What the reset button of a {@link ResettableButtonField} puts back: the value, or the use-value check.
 */
public enum UpdateMode {
	/**
	 * RESET_VALUE puts back the number; RESET_USE_VALUE puts back the check box.
	 */
	RESET_VALUE, RESET_USE_VALUE
}
