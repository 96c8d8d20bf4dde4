package app.model;

/**
 * Whether an element has the default size of its kind or a custom size of its own.
 */
public enum SizeType {
	DEFAULT_SIZE, CUSTOM_SIZE
}
