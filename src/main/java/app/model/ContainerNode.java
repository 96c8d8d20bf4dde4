/*
 * Holds the settings of one fretboard diagram as bound properties and keeps its child elements in
 * a list. Each setter stores the new value and calls the inherited firePropertyChange with the
 * property's constant as its name, so listeners on the node learn of every change. Plain settings
 * live in fields whose defaults are set when the node is built. Interval colours, interval flags
 * and per-kind colours live in maps that answer black or false for keys never set. The shared node
 * from instance() holds the colours a new diagram starts with.
 */
package app.model;

import app.fretboard.model.Legend;
import app.core.model.ElementType;
import app.fretboard.model.chord.extension.OctaveMode;
import app.model.instrument.Layout;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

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
		// The old value is saved before the assignment so that the event carries both values. The
		// other visibility setters and the octave mode setter follow the same shape.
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

	/**
	 * Both legends are created with the node and never replaced, so callers change them through
	 * the returned objects. The node fires nothing for such edits.
	 */
	private final Legend legend1 = new Legend();
	private final Legend legend2 = new Legend();

	public Legend getLegend1() {
		return legend1;
	}

	public Legend getLegend2() {
		return legend2;
	}

	public static final String OCTAVES = "octaves";
	public static final String FRET_COUNT = "fretCount";
	public static final int DEFAULT_FRET_COUNT = 12;
	public static final Integer[] DEFAULT_OCTAVES = { 1 };

	/**
	 * Cloning gives each node its own one-entry array {1}. Assigning DEFAULT_OCTAVES directly
	 * would let a write through getOctaves change the default for every later node.
	 */
	private Integer[] octaves = DEFAULT_OCTAVES.clone();
	private int fretCount = DEFAULT_FRET_COUNT;

	public Integer[] getOctaves() {
		return octaves;
	}

	/**
	 * The given array is stored as is, and getOctaves hands out that same array. Writing into its
	 * entries later fires no OCTAVES event, so pass a new array for listeners to be told.
	 */
	public void setOctaves(Integer[] octaves) {
		Integer[] old = this.octaves;
		this.octaves = octaves;
		firePropertyChange(OCTAVES, old, octaves);
	}

	public int getFretCount() {
		return fretCount;
	}

	public void setFretCount(int count) {
		int old = fretCount;
		fretCount = count;
		firePropertyChange(FRET_COUNT, old, count);
	}

	// Text style of the legend, the tuning text and the fret numbers (note ruler markers).
	public static final String LEGEND_SHOWN = "legendShown";
	public static final String LEGEND_FONT = "legendFont";
	public static final String OUTLINE_COLOR = "outlineColor";
	public static final String LEGEND_BACKGROUND_COLOUR = "legendBackgroundColour";
	public static final String INSTRUMENT_TUNING_FONT = "instrumentTuningFont";
	public static final String TUNING_TEXT_COLOUR = "tuningTextColour";
	public static final String TUNING_BACKGROUND_COLOUR = "tuningBackgroundColour";
	public static final String NOTE_RULER_MARKER_FONT = "noteRulerMarkerFont";
	public static final String TEXT_COLOR = "textColor";
	public static final String HIGHLIGHT_COLOR = "highlightColor";

	private boolean legendShown = true;
	/**
	 * These defaults are read from ElementType when the node is built. Each of the three text
	 * parts (legend, tuning, fret numbers) starts with its own kind's font, text colour and
	 * background colour.
	 */
	private FontData legendFont = ElementType.LEGEND.getDefaultFont();
	private RGB outlineColor = ElementType.LEGEND.getDefaultTextColour();
	private RGB legendBackgroundColour = ElementType.LEGEND.getDefaultBackgroundColour();
	private FontData instrumentTuningFont = ElementType.INSTRUMENT_TUNING.getDefaultFont();
	private RGB tuningTextColour = ElementType.INSTRUMENT_TUNING.getDefaultTextColour();
	private RGB tuningBackgroundColour = ElementType.INSTRUMENT_TUNING.getDefaultBackgroundColour();
	private FontData noteRulerMarkerFont = ElementType.NOTE_RULER_MARKER.getDefaultFont();
	private RGB textColor = ElementType.NOTE_RULER_MARKER.getDefaultTextColour();
	private RGB highlightColor = ElementType.NOTE_RULER_MARKER.getDefaultBackgroundColour();
	/**
	 * The marker settings object is created with the node and only returned by its getter; it is
	 * never replaced.
	 */
	private final NoteRulerMarkerSettings noteRulerMarkerSettings = new NoteRulerMarkerSettings();

	public boolean isLegendShown() {
		return legendShown;
	}

	public void setLegendShown(boolean shown) {
		// Java evaluates arguments left to right, so the second argument reads the old legendShown
		// and the assignment in the third yields the new one. For shown=false on a fresh node the
		// event carries true, then false. The setters below use the same one-line form.
		firePropertyChange(LEGEND_SHOWN, legendShown, legendShown = shown);
	}

	public FontData getLegendFont() {
		return legendFont;
	}

	public void setLegendFont(FontData font) {
		firePropertyChange(LEGEND_FONT, legendFont, legendFont = font);
	}

	/** The legend's text colour. */
	public RGB getOutlineColor() {
		return outlineColor;
	}

	public void setOutlineColor(RGB colour) {
		firePropertyChange(OUTLINE_COLOR, outlineColor, outlineColor = colour);
	}

	public RGB getLegendBackgroundColour() {
		return legendBackgroundColour;
	}

	public void setLegendBackgroundColour(RGB colour) {
		firePropertyChange(LEGEND_BACKGROUND_COLOUR, legendBackgroundColour, legendBackgroundColour = colour);
	}

	public FontData getInstrumentTuningFont() {
		return instrumentTuningFont;
	}

	public void setInstrumentTuningFont(FontData font) {
		firePropertyChange(INSTRUMENT_TUNING_FONT, instrumentTuningFont, instrumentTuningFont = font);
	}

	public RGB getTuningTextColour() {
		return tuningTextColour;
	}

	public void setTuningTextColour(RGB colour) {
		firePropertyChange(TUNING_TEXT_COLOUR, tuningTextColour, tuningTextColour = colour);
	}

	public RGB getTuningBackgroundColour() {
		return tuningBackgroundColour;
	}

	public void setTuningBackgroundColour(RGB colour) {
		firePropertyChange(TUNING_BACKGROUND_COLOUR, tuningBackgroundColour, tuningBackgroundColour = colour);
	}

	public FontData getNoteRulerMarkerFont() {
		return noteRulerMarkerFont;
	}

	public void setNoteRulerMarkerFont(FontData font) {
		firePropertyChange(NOTE_RULER_MARKER_FONT, noteRulerMarkerFont, noteRulerMarkerFont = font);
	}

	/** The fret numbers' text colour. */
	public RGB getTextColor() {
		return textColor;
	}

	public void setTextColor(RGB colour) {
		firePropertyChange(TEXT_COLOR, textColor, textColor = colour);
	}

	/** The fret numbers' background colour. */
	public RGB getHighlightColor() {
		return highlightColor;
	}

	public void setHighlightColor(RGB colour) {
		firePropertyChange(HIGHLIGHT_COLOR, highlightColor, highlightColor = colour);
	}

	public NoteRulerMarkerSettings getNoteRulerMarkerSettings() {
		return noteRulerMarkerSettings;
	}

	// Colours that the fretboard colour commands of ColourCommandFactory set.
	public static final String FRETBOARD_COLOUR = "fretboardColour";
	public static final String LEADING_COLOR = "leadingColor";
	public static final String TRAILING_COLOR = "trailingColor";
	public static final String BORDER_COLOR = "borderColor";
	public static final String FILL_COLOR = "fillColor";
	public static final String SHADOW_COLOR = "shadowColor";

	/**
	 * The fretboard colours start from fixed RGB values here rather than from ElementType, and
	 * each node gets its own RGB objects.
	 */
	private RGB fretboardColour = new RGB(222, 184, 135);
	private RGB leadingColor = new RGB(192, 192, 192);
	private RGB trailingColor = new RGB(255, 255, 240);
	private RGB borderColor = new RGB(0, 0, 0);
	private RGB fillColor = new RGB(255, 255, 255);
	private RGB shadowColor = new RGB(0, 0, 0);

	/** The fretboard's colour. */
	public RGB getFretboardColour() {
		return fretboardColour;
	}

	public void setFretboardColour(RGB colour) {
		firePropertyChange(FRETBOARD_COLOUR, fretboardColour, fretboardColour = colour);
	}

	/** The fretwires' colour. */
	public RGB getLeadingColor() {
		return leadingColor;
	}

	public void setLeadingColor(RGB colour) {
		firePropertyChange(LEADING_COLOR, leadingColor, leadingColor = colour);
	}

	/** The nut's colour. */
	public RGB getTrailingColor() {
		return trailingColor;
	}

	public void setTrailingColor(RGB colour) {
		firePropertyChange(TRAILING_COLOR, trailingColor, trailingColor = colour);
	}

	/** The note markers' colour. */
	public RGB getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(RGB colour) {
		firePropertyChange(BORDER_COLOR, borderColor, borderColor = colour);
	}

	/** The note markers' label colour. */
	public RGB getFillColor() {
		return fillColor;
	}

	public void setFillColor(RGB colour) {
		firePropertyChange(FILL_COLOR, fillColor, fillColor = colour);
	}

	/** The hollow note markers' label colour. */
	public RGB getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(RGB colour) {
		firePropertyChange(SHADOW_COLOR, shadowColor, shadowColor = colour);
	}

	public static final String INSTRUMENT_LAYOUT = "instrumentLayout";

	private Layout instrumentLayout = Layout.GUITAR_6;

	public Layout getInstrumentLayout() {
		return instrumentLayout;
	}

	public void setInstrumentLayout(Layout layout) {
		Layout old = instrumentLayout;
		instrumentLayout = layout;
		firePropertyChange(INSTRUMENT_LAYOUT, old, layout);
	}

	private final java.util.List<ActionTarget> children = new java.util.ArrayList<>();

	/** The elements of the diagram. */
	public java.util.List<ActionTarget> getChildren() {
		// The live list is returned, so callers add and remove elements on it directly. Such edits
		// fire no property change of the node.
		return children;
	}

	/** Whether the diagram holds elements. */
	public boolean isContainer() {
		// An empty list gives false, and a single child is enough for true.
		return !children.isEmpty();
	}

	// The fretboard's fill (colour or texture), and the interval and string colours
	// (FretboardColoursSection).
	public static final String BACKGROUND_STYLE = "backgroundStyle";
	public static final String TEXT = "text";
	public static final String KEYED_COLOR = "keyedColor";
	public static final String FLAG = "flag";
	public static final String COLOR = "color";

	/**
	 * This one object is the shared answer for colour lookups whose key was never set:
	 * getKeyedColor, getColor, sourceRGB, lookup and defaultRGB all return it.
	 */
	private static final RGB DEFAULT_RGB = new RGB(0, 0, 0);
	private static ContainerNode defaults;

	private BackgroundStyle backgroundStyle = BackgroundStyle.COLOUR;
	private String text = "";
	/**
	 * EnumMap keeps one slot per PreferenceKey constant. A null key passed to the getters gets the
	 * default back, but putting a null key throws NullPointerException.
	 */
	private final Map<PreferenceKey, RGB> keyedColors = new EnumMap<>(PreferenceKey.class);
	private final Map<PreferenceKey, Boolean> flags = new EnumMap<>(PreferenceKey.class);
	/**
	 * This map is keyed by the kind objects' equals and hashCode. sourceRGB reads the same map
	 * with a ColourSource, so it finds a colour only for a source that is also a kind stored here;
	 * any other source gets black.
	 */
	private final Map<ColourTargetKind, RGB> colors = new HashMap<>();

	public BackgroundStyle getBackgroundStyle() {
		return backgroundStyle;
	}

	public void setBackgroundStyle(BackgroundStyle style) {
		firePropertyChange(BACKGROUND_STYLE, backgroundStyle, backgroundStyle = style);
	}

	/** The fretboard's texture. */
	public String getText() {
		return text;
	}

	public void setText(String texture) {
		firePropertyChange(TEXT, text, text = texture);
	}

	/** The diagram whose colours a new diagram starts with. */
	public static ContainerNode instance() {
		// The defaults node is made on the first call, and the same object is returned from then
		// on. Any change made to it is seen by every later caller.
		if (defaults == null) {
			defaults = new ContainerNode();
		}
		return defaults;
	}

	/** The colour kept under the given name: a string style's colour, else the default colour. */
	public RGB lookup(String name) {
		// Styles are matched by enum constant name, so the name must be spelled exactly like the
		// constant. An unknown name, or null, falls through to DEFAULT_RGB.
		for (StringStyle style : StringStyle.values()) {
			if (style.name().equals(name)) {
				// A matching style that has no colour set also answers black, through getColor.
				return getColor(style);
			}
		}
		return defaultRGB();
	}

	public RGB defaultRGB() {
		return DEFAULT_RGB;
	}

	/** The interval's colour. */
	public RGB getKeyedColor(PreferenceKey key) {
		// A key with no entry answers black. A key explicitly set to null answers null, because
		// getOrDefault returns a stored null.
		return keyedColors.getOrDefault(key, DEFAULT_RGB);
	}

	public RGB colourOf(PreferenceKey key) {
		return getKeyedColor(key);
	}

	public void setColor(PreferenceKey key, RGB colour) {
		// The old value comes from getKeyedColor, so for a key never set the event carries black
		// as the old value. The event is named KEYED_COLOR and does not include the key, so a
		// listener learns that some interval colour changed but not which one.
		RGB old = getKeyedColor(key);
		keyedColors.put(key, colour);
		firePropertyChange(KEYED_COLOR, old, colour);
	}

	/** Whether the interval's own colour overrides the default. */
	public boolean isSet(PreferenceKey key) {
		return flags.getOrDefault(key, false);
	}

	public void setFlag(PreferenceKey key, boolean set) {
		// As with setColor, the event gives FLAG and the two booleans but not the key. An unset
		// key counts as false for the old value.
		boolean old = isSet(key);
		flags.put(key, set);
		firePropertyChange(FLAG, old, set);
	}

	/** The colour of the kind (a string style's colour). */
	public RGB getColor(ColourTargetKind kind) {
		return colors.getOrDefault(kind, DEFAULT_RGB);
	}

	public RGB sourceRGB(ColourSource source) {
		return colors.getOrDefault(source, DEFAULT_RGB);
	}

	public void setColor(ColourTargetKind kind, RGB colour) {
		// The same pattern applies here: the old value is black for a kind never set, and the
		// COLOR event does not name the kind.
		RGB old = getColor(kind);
		colors.put(kind, colour);
		firePropertyChange(COLOR, old, colour);
	}

	/** The target of the text commands on the diagram: the diagram itself. */
	public CommandTarget getCommandTarget() {
		// The node itself is returned, so text commands made for the diagram act on this node.
		return this;
	}

	// The custom size of the note markers and the size of the diagram.
	public static final String CUSTOM_SIZE = "customSize";
	public static final String USING_CUSTOM_SIZE = "usingCustomSize";
	public static final String SIZE = "size";

	/**
	 * A fresh node holds customSize 30 with usingCustomSize false. The two are set independently,
	 * each with its own event.
	 */
	private int customSize = 30;
	private boolean usingCustomSize;
	private Dimension size;

	/** The size that the note markers of the diagram take while it uses a custom size. */
	public int getCustomSize() {
		return customSize;
	}

	public void setCustomSize(int customSize) {
		firePropertyChange(CUSTOM_SIZE, this.customSize, this.customSize = customSize);
	}

	public boolean isUsingCustomSize() {
		return usingCustomSize;
	}

	public void setUsingCustomSize(boolean usingCustomSize) {
		firePropertyChange(USING_CUSTOM_SIZE, this.usingCustomSize, this.usingCustomSize = usingCustomSize);
	}

	/** The diagram's size; null until it is first taken from the diagram's view. */
	public Dimension getSize() {
		return size;
	}

	public void setSize(Dimension size) {
		// A null argument is accepted and fires SIZE with the old dimension and null.
		firePropertyChange(SIZE, this.size, this.size = size);
	}
}
