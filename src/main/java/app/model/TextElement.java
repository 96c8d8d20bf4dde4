package app.model;

import app.base.property.state.ModelPropertyState;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.swt.graphics.RGB;

/**
 * A diagram element that shows text.
 */
public class TextElement extends ColorTarget implements CommandTarget {

	public static final String FONT_COLOUR = "fontColour";
	public static final String HIGHLIGHT_COLOUR = "highlightColour";
	public static final String FILL_COLOUR = "fillColour";
	public static final String ALIGNMENT = "alignment";
	/** The alignment's key in the property state: the alignment toolbars' keys are hidden, so empty. */
	public static final String ALIGNMENT_KEY = "";

	/**
	 * Black from the start; unlike highlight and fill, this colour starts out set.
	 */
	private RGB fontColour = new RGB(0, 0, 0);
	/** No highlight or fill colour of its own: the defaults apply. */
	private RGB highlightColour;
	private RGB fillColour;
	/** One of the alignment toolbars' values: left, centre, right (1, 2, 4), top, middle, bottom (8, 128, 32). */
	private int alignment = PositionConstants.LEFT;
	/**
	 * The field initialiser runs before the instance block below, so the style keys can be added
	 * to this state there.
	 */
	private final ModelPropertyState propertyState = new ModelPropertyState(this)
			.define(FONT_COLOUR, RGB.class, this::getFontColour, this::setFontColour)
			.define(HIGHLIGHT_COLOUR, RGB.class, this::getHighlightColour, this::setHighlightColour)
			.define(FILL_COLOUR, RGB.class, this::getFillColour, this::setFillColour)
			.define(ALIGNMENT_KEY, Integer.class, this::getAlignment, this::setAlignment);

	public RGB getFontColour() {
		return fontColour;
	}

	public void setFontColour(RGB colour) {
		RGB old = fontColour;
		fontColour = colour;
		firePropertyChange(FONT_COLOUR, old, colour);
	}

	public RGB getHighlightColour() {
		return highlightColour;
	}

	public void setHighlightColour(RGB colour) {
		RGB old = highlightColour;
		highlightColour = colour;
		firePropertyChange(HIGHLIGHT_COLOUR, old, colour);
	}

	public RGB getFillColour() {
		return fillColour;
	}

	public void setFillColour(RGB colour) {
		RGB old = fillColour;
		fillColour = colour;
		firePropertyChange(FILL_COLOUR, old, colour);
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int value) {
		int old = alignment;
		alignment = value;
		firePropertyChange(ALIGNMENT, old, value);
	}

	/** The element's properties as the text sections edit them. */
	public ModelPropertyState getPropertyState() {
		return propertyState;
	}

	// Text style: one switch per key of the style toolbar, each off by default.
	public static final String BOLD = "bold";
	public static final String ITALIC = "italic";
	public static final String UNDERLINE = "underline";
	public static final String STRIKETHROUGH = "strikethrough";
	public static final String SUBSCRIPT = "subscript";
	public static final String SUPERSCRIPT = "superscript";
	public static final String[] TEXT_STYLES = { BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, SUBSCRIPT, SUPERSCRIPT };

	/**
	 * Holds only the styles that were set; a missing key reads as off.
	 */
	private final Map<String, Boolean> styles = new HashMap<>();

	{
		for (String key : TEXT_STYLES) {
			// Each lambda captures its own key, so every style gets its own getter and setter.
			propertyState.define(key, Boolean.class, () -> getStyle(key), value -> setStyle(key, value));
		}
	}

	public boolean getStyle(String key) {
		// Keys outside TEXT_STYLES also read as false.
		return styles.getOrDefault(key, false);
	}

	public void setStyle(String key, boolean value) {
		// Read before the put, so the event carries the previous state: false for a style never
		// set.
		boolean old = getStyle(key);
		styles.put(key, value);
		firePropertyChange(key, old, value);
	}
}
