package app.inspector.layout;

/**
 * The markers of a colour chooser: the element uses the default colour (its container's setting)
 * or its own override colour.
 */
public enum ColorMode implements SectionMarker {
	/**
	 * ColorChooserControl compares these with equals; null stands for a mixed selection.
	 */
	DEFAULT, OVERRIDE
}
