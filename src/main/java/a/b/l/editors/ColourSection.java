package a.b.l.editors;

/**
 * The colour section of the diagram.
 */
public class ColourSection {

	private static String currentName = "";

	public static String currentName() {
		return currentName;
	}

	public static void setCurrentName(String name) {
		currentName = name;
	}
}
