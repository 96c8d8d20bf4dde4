package a.b.l.editors;

/**
 * The text style section of a diagram element (font, style, text and background colour).
 */
public abstract class TextStyleSection<T> {

	private static String loopFlag = "";

	public static String getLoopFlag() {
		return loopFlag;
	}
}
