package inspector.notemarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Names a pitch class by a spelling (the accidental on a letter), and reads the accidental back
 * from such a name.
 */
class NoteNameConverter {

	/**
	 * The index is the pitch class, with spaces where no letter sits. A spelling that lands on a
	 * space returns null: format(1, 0) hits index 1, while format(1, 1) hits 'C' and gives "C#".
	 */
	private static final String LETTERS = "C D EF G A B";

	/** The spellings of a pitch class, from double flat to double sharp. */
	List<String> names(int pitch) {
		List<String> names = new ArrayList<>();
		for (int accidental = -2; accidental <= 2; accidental++) {
			String name = format(pitch, accidental);
			if (name != null) {
				names.add(name);
			}
		}
		return names;
	}

	/** The name of the pitch class with the given accidental; null where no letter takes it. */
	String format(int pitch, int accidental) {
		// floorMod keeps the index within 0 to 11 for negative differences: pitch 0 with
		// accidental 1 gives index 11, so "B#".
		char letter = LETTERS.charAt(Math.floorMod(pitch - accidental, 12));
		if (letter == ' ') {
			return null;
		}
		return letter + (accidental < 0 ? "b".repeat(-accidental) : "#".repeat(accidental));
	}

	/** The accidental of a name; null for a text that names no spelling. */
	Integer parse(String name) {
		// The first character is taken as the letter without a check, and an empty name throws. A
		// bare letter matches "b*" and gives 0.
		String accidentals = name.substring(1);
		if (accidentals.matches("b*")) {
			return -accidentals.length();
		}
		if (accidentals.matches("#*")) {
			return accidentals.length();
		}
		return null;
	}
}
