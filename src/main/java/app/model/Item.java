package app.model;

import app.inspector.InspectorMessages;

/**
 * A key signature of the diagram, by its major key; NONE shows no key signature.
 */
public enum Item {
	NONE(null), C("C"), G("G"), D("D"), A("A"), E("E"), B("B"), F_SHARP("F#"), C_SHARP("C#"), F("F"), B_FLAT("Bb"),
	E_FLAT("Eb"), A_FLAT("Ab"), D_FLAT("Db"), G_FLAT("Gb"), C_FLAT("Cb");

	private final String key;

	Item(String key) {
		this.key = key;
	}

	public String label() {
		// NONE has no key, so it shows the localised "none" text instead.
		return key == null ? InspectorMessages.KeySignatureSection_tableComboItemNone : key;
	}
}
