package app.model;

import app.inspector.InspectorMessages;

/**
 * A mode of the diagram: what a legend's labels show (NONE, NOTE_NAME, INTERVAL, FINGERING,
 * CUSTOM), and whether a fill is a colour or a texture (COLOUR, TEXTURE).
 */
public enum Mode {
	NONE, NOTE_NAME, INTERVAL, FINGERING, CUSTOM, COLOUR, TEXTURE;

	/** The label modes, in the order a legend row offers them. */
	public static final Mode[] LABEL_MODES = { NONE, NOTE_NAME, INTERVAL, FINGERING, CUSTOM };

	public String label() {
		// The five label modes give the legend's texts; COLOUR and TEXTURE give the switch
		// button's text.
		switch (this) {
		case NONE:
			return InspectorMessages.AbstractDotLabelTypeSection_none;
		case NOTE_NAME:
			return InspectorMessages.AbstractDotLabelTypeSection_notes;
		case INTERVAL:
			return InspectorMessages.AbstractDotLabelTypeSection_intervals;
		case FINGERING:
			return InspectorMessages.AbstractDotLabelTypeSection_fingerings;
		case CUSTOM:
			return InspectorMessages.AbstractDotLabelTypeSection_custom;
		case COLOUR:
			return InspectorMessages.AbstractTabbedColoursSection_switchButtonColourText;
		// Only TEXTURE gets here, so it takes the texture text.
		default:
			return InspectorMessages.AbstractTabbedColoursSection_switchButtonTextureText;
		}
	}
}
