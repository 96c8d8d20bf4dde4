/*
 * Holds the spinner value-limit messages; NLS fills each public static String field from the key
 * of the same name in the a.b.l.editors.messages bundle.
 */
package a.b.l.editors;

import org.eclipse.osgi.util.NLS;

/**
 * The value-limit messages of the editors' spinners.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "a.b.l.editors.messages";

	public static String valueAboveMaximum;
	public static String valueBelowMinimum;
	public static String valueTooLarge;
	public static String valueTooSmall;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
