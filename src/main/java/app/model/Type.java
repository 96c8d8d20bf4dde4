/*
 * Lists the two page orientations; label picks the inspector's localized button text for each one.
 */
package app.model;

import app.inspector.InspectorMessages;

/**
 * The orientation of the page.
 */
public enum Type {
	PORTRAIT, LANDSCAPE;

	public String label() {
		return this == PORTRAIT ? InspectorMessages.PageSizeAndOrientationSelector_portraitButtonText
				: InspectorMessages.PageSizeAndOrientationSelector_landspaceButtonText;
	}
}
