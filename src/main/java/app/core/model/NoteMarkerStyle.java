package app.core.model;

import app.model.SizeType;

/**
 * The size style of a note marker: the standard size of its kind, or a custom size of its own.
 */
public enum NoteMarkerStyle {
	/**
	 * The names differ between the enums: STANDARD maps to DEFAULT_SIZE.
	 */
	STANDARD(SizeType.DEFAULT_SIZE), CUSTOM_SIZE(SizeType.CUSTOM_SIZE);

	private final SizeType sizeType;

	NoteMarkerStyle(SizeType sizeType) {
		this.sizeType = sizeType;
	}

	public SizeType getSizeType() {
		return sizeType;
	}
}
