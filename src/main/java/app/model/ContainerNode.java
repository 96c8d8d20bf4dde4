package app.model;

import app.fretboard.model.chord.extension.OctaveMode;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.RGB;

/**
 * The fretboard diagram: the container of the diagram's elements and the holder of its settings.
 */
public class ContainerNode extends TextElement {

	public static final String TITLE_VISIBLE = "titleVisible";
	public static final String FOOTER_VISIBLE = "footerVisible";
	public static final String TUNING_VISIBLE = "tuningVisible";
	public static final String OCTAVE_MODE = "octaveMode";

	private boolean titleVisible = true;
	private boolean footerVisible = true;
	private boolean tuningVisible = true;
	private OctaveMode octaveMode = OctaveMode.UPPER_EXTENSIONS_BEYOND_LOWER_OCTAVE;

	public boolean isTitleVisible() {
		return titleVisible;
	}

	public void setTitleVisible(boolean visible) {
		boolean old = titleVisible;
		titleVisible = visible;
		firePropertyChange(TITLE_VISIBLE, old, visible);
	}

	public boolean isFooterVisible() {
		return footerVisible;
	}

	public void setFooterVisible(boolean visible) {
		boolean old = footerVisible;
		footerVisible = visible;
		firePropertyChange(FOOTER_VISIBLE, old, visible);
	}

	public boolean isTuningVisible() {
		return tuningVisible;
	}

	public void setTuningVisible(boolean visible) {
		boolean old = tuningVisible;
		tuningVisible = visible;
		firePropertyChange(TUNING_VISIBLE, old, visible);
	}

	public OctaveMode getOctaveMode() {
		return octaveMode;
	}

	public void setOctaveMode(OctaveMode mode) {
		OctaveMode old = octaveMode;
		octaveMode = mode;
		firePropertyChange(OCTAVE_MODE, old, mode);
	}

	// The fretboard colours (FretboardColoursSection): the fretboard's colour or texture, the
	// fretwire, nut and note marker colours, the interval colours and the string colours.
	public static final String FRETBOARD_COLOUR = "fretboardColour";
	public static final String BACKGROUND_STYLE = "backgroundStyle";
	public static final String TEXT = "text";
	public static final String LEADING_COLOR = "leadingColor";
	public static final String TRAILING_COLOR = "trailingColor";
	public static final String BORDER_COLOR = "borderColor";
	public static final String FILL_COLOR = "fillColor";
	public static final String SHADOW_COLOR = "shadowColor";
	public static final String KEYED_COLOR = "keyedColor";
	public static final String FLAG = "flag";
	public static final String COLOR = "color";

	private static final RGB DEFAULT_RGB = new RGB(0, 0, 0);
	private static ContainerNode defaults;

	private RGB fretboardColour = new RGB(255, 255, 255);
	private BackgroundStyle backgroundStyle = BackgroundStyle.COLOUR;
	private String text = "";
	private RGB leadingColor = DEFAULT_RGB;
	private RGB trailingColor = DEFAULT_RGB;
	private RGB borderColor = DEFAULT_RGB;
	private RGB fillColor = DEFAULT_RGB;
	private RGB shadowColor = DEFAULT_RGB;
	private final Map<PreferenceKey, RGB> keyedColors = new EnumMap<>(PreferenceKey.class);
	private final Map<PreferenceKey, Boolean> flags = new EnumMap<>(PreferenceKey.class);
	private final Map<ColourTargetKind, RGB> colors = new HashMap<>();

	public RGB getFretboardColour() {
		return fretboardColour;
	}

	public void setFretboardColour(RGB value) {
		RGB old = fretboardColour;
		fretboardColour = value;
		firePropertyChange(FRETBOARD_COLOUR, old, value);
	}

	public BackgroundStyle getBackgroundStyle() {
		return backgroundStyle;
	}

	public void setBackgroundStyle(BackgroundStyle value) {
		BackgroundStyle old = backgroundStyle;
		backgroundStyle = value;
		firePropertyChange(BACKGROUND_STYLE, old, value);
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		String old = text;
		text = value;
		firePropertyChange(TEXT, old, value);
	}

	public RGB getLeadingColor() {
		return leadingColor;
	}

	public void setLeadingColor(RGB value) {
		RGB old = leadingColor;
		leadingColor = value;
		firePropertyChange(LEADING_COLOR, old, value);
	}

	public RGB getTrailingColor() {
		return trailingColor;
	}

	public void setTrailingColor(RGB value) {
		RGB old = trailingColor;
		trailingColor = value;
		firePropertyChange(TRAILING_COLOR, old, value);
	}

	public RGB getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(RGB value) {
		RGB old = borderColor;
		borderColor = value;
		firePropertyChange(BORDER_COLOR, old, value);
	}

	public RGB getFillColor() {
		return fillColor;
	}

	public void setFillColor(RGB value) {
		RGB old = fillColor;
		fillColor = value;
		firePropertyChange(FILL_COLOR, old, value);
	}

	public RGB getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(RGB value) {
		RGB old = shadowColor;
		shadowColor = value;
		firePropertyChange(SHADOW_COLOR, old, value);
	}

	/** The diagram whose colours a new diagram starts with. */
	public static ContainerNode instance() {
		if (defaults == null) {
			defaults = new ContainerNode();
		}
		return defaults;
	}

	/** The colour kept under the given name: a string style's colour, else the default colour. */
	public RGB lookup(String name) {
		for (StringStyle style : StringStyle.values()) {
			if (style.name().equals(name)) {
				return getColor(style);
			}
		}
		return defaultRGB();
	}

	public RGB defaultRGB() {
		return DEFAULT_RGB;
	}

	public RGB getKeyedColor(PreferenceKey key) {
		return keyedColors.getOrDefault(key, DEFAULT_RGB);
	}

	public RGB colourOf(PreferenceKey key) {
		return getKeyedColor(key);
	}

	public void setColor(PreferenceKey key, RGB colour) {
		RGB old = getKeyedColor(key);
		keyedColors.put(key, colour);
		firePropertyChange(KEYED_COLOR, old, colour);
	}

	/** Whether the interval's own colour overrides the default. */
	public boolean isSet(PreferenceKey key) {
		return flags.getOrDefault(key, false);
	}

	public void setFlag(PreferenceKey key, boolean set) {
		boolean old = isSet(key);
		flags.put(key, set);
		firePropertyChange(FLAG, old, set);
	}

	public RGB getColor(ColourTargetKind kind) {
		return colors.getOrDefault(kind, DEFAULT_RGB);
	}

	public RGB sourceRGB(ColourSource source) {
		return colors.getOrDefault(source, DEFAULT_RGB);
	}

	public void setColor(ColourTargetKind kind, RGB colour) {
		RGB old = getColor(kind);
		colors.put(kind, colour);
		firePropertyChange(COLOR, old, colour);
	}
}
