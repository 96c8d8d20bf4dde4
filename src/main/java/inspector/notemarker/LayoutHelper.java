package inspector.notemarker;

import org.eclipse.swt.layout.FormAttachment;

/** Form attachments of the note marker sections. */
final class LayoutHelper {

	private LayoutHelper() {
	}

	/** An attachment at the given percentage of the parent's width (or height). */
	static FormAttachment createAttachment(int percent) {
		// A numerator over the default denominator of 100, with no offset: 50 is the middle.
		return new FormAttachment(percent);
	}
}
