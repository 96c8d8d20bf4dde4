package app.editor.model;

/**
 * How a coloured element is coloured: by the default setting, or by its own single colour.
 */
public enum ColourMode {
	/**
	 * Only OVERRIDE_SINGLE_COLOUR makes the element use its single colour.
	 */
	DEFAULT, OVERRIDE_SINGLE_COLOUR
}
