/*
 * Holds the user-interface texts of the inspector as public static String fields, which Eclipse
 * NLS fills from a properties bundle. A static initializer builds the bundle name from this
 * class's package name plus a suffix decoded from a character array. It then hands that name and
 * this class to NLS.initializeMessages, which assigns each field the bundle value whose key equals
 * the field name. Nothing needs to be called first: the static block runs when the class is first
 * used, so every field holds its text before any reader sees it.
 */
package app.inspector;

import org.eclipse.osgi.util.NLS;

public class InspectorMessages extends NLS {
  /**
   * Declared final without an initializer, so Java requires the static block to assign it exactly
   * once, and that assignment has to come before the NLS call that reads it.
   */
  private static final String BUNDLE_NAME;

  /**
   * NLS assigns each public static String below by reflection, matching the field name exactly
   * against a bundle key, so these fields must stay public, static and non-final, and renaming one
   * needs the same rename in the properties file.
   */
  public static String IntervalColourSetLoadDialog_shellName;
  public static String IntervalColourSetLoadDialog_lblIntervalColourSetName;

  /**
   * Declaration order carries no meaning because lookup is by name; the blank-line groups only
   * keep fields that share a prefix together.
   */
  public static String AbstractTabbedColoursSection_coloursSectionTitle;
  public static String AbstractTabbedColoursSection_intervalColoursLoaderLabel;
  public static String AbstractTabbedColoursSection_switchButtonColourOff;
  public static String AbstractTabbedColoursSection_switchButtonColourOn;
  public static String AbstractTabbedColoursSection_switchButtonColourOnOffTooltip;
  public static String AbstractTabbedColoursSection_switchButtonColourText;
  public static String AbstractTabbedColoursSection_switchButtonTextureText;
  public static String AbstractTabbedColoursSection_switchButtonTooltip;

  /**
   * Each _macos and _win32 field is a separate key; this class does not choose between them for
   * the running platform, so both members of every pair need their own entry in the bundle.
   */
  public static String AbstractTextElementFontSection_buttonBoldTooltip_macos;
  public static String AbstractTextElementFontSection_buttonBoldTooltip_win32;
  public static String AbstractTextElementFontSection_buttonItalicTooltip_macos;
  public static String AbstractTextElementFontSection_buttonItalicTooltip_win32;
  public static String AbstractTextElementFontSection_buttonStrikethroughTooltip_macos;
  public static String AbstractTextElementFontSection_buttonStrikethroughTooltip_win32;
  public static String AbstractTextElementFontSection_buttonUnderlineTooltip_macos;
  public static String AbstractTextElementFontSection_buttonUnderlineTooltip_win32;
  public static String AbstractTextElementFontSection_subScriptTooltip_macos;
  public static String AbstractTextElementFontSection_subScriptTooltip_win32;
  public static String AbstractTextElementFontSection_superScriptTooltip_macos;
  public static String AbstractTextElementFontSection_superScriptTooltip_win32;

  /**
   * A key missing from the bundle does not leave a null here: NLS fills the field with a
   * placeholder message naming the missing key, so a gap shows up as odd text rather than as an
   * exception.
   */
  public static String ModifyTextColorSwitcherCommandFactory_changeRichTextHighlightColor;
  public static String ModifyTextColorSwitcherCommandFactory_changeRichTextFillColor;

  /**
   * Field names must match keys character for character, case and spelling included, since nothing
   * normalises one against the other.
   */
  public static String AbstractTextColoursSection_switchButtonOnText;
  public static String AbstractTextColoursSection_switchButtonOffText;
  public static String AbstractTextColoursSection_switchButtonTooltip;

  /**
   * Each field maps to exactly one key, and Java forbids two fields with the same name, so a key
   * can feed only one field of this class.
   */
  public static String ModifyIntervalColourCommandFactory_changeIntervalColour;

  public static String ModifyIntervalColorSwitcherCommandFactory_changeIntervalColor;

  /**
   * Bundle keys that match no field here are simply not assigned anywhere, so a stale key in the
   * properties file goes unnoticed.
   */
  public static String FretboardTitleVisibilitySection_labelTitle;

  /**
   * Values are assigned as plain text; any placeholders a value contains stay as written, since
   * initializeMessages only assigns strings and substitutes no arguments.
   */
  public static String LineEndpointSelector_xSizeLabel;
  public static String LineEndpointSelector_ySizeLabel;

  public static String LineEndpointsSection_title;

  /**
   * Fields are written once during class initialisation; code that assigns one later changes the
   * text for every reader of this class.
   */
  public static String LineStyleSection_labelDashType;
  public static String LineStyleSection_labelLineWidth;
  public static String LineStyleSection_title;

  /**
   * The spellings Colour and Color both occur in key names and belong to the keys themselves, so
   * each must be kept exactly as written here and in the bundle.
   */
  public static String AbstractColoursSection_buttonResetText;
  public static String AbstractColoursSection_buttonResetTooltip;
  public static String AbstractColoursSection_title;

  public static String AbstractDotLabelTypeSection_custom;
  public static String AbstractDotLabelTypeSection_fingerings;
  public static String AbstractDotLabelTypeSection_intervals;
  public static String AbstractDotLabelTypeSection_none;
  public static String AbstractDotLabelTypeSection_notes;

  /**
   * The texts reflect the locale in effect when the class was initialised; a later locale change
   * does not reload them.
   */
  public static String AbstractFontSection_buttonBackgroundColourTooltip;
  public static String AbstractFontSection_buttonBoldText;
  public static String AbstractFontSection_buttonBoldTooltip;
  public static String AbstractFontSection_buttonFontText;
  public static String AbstractFontSection_buttonFontTooltip;
  public static String AbstractFontSection_buttonResetText;
  public static String AbstractFontSection_buttonResetTooltip;
  public static String AbstractFontSection_buttonForegroundColourTooltip;
  public static String AbstractFontSection_buttonItalicText;
  public static String AbstractFontSection_buttonItalicTooltip;
  public static String AbstractFontSection_comboFontTooltip;
  public static String AbstractFontSection_fontSizeTooltip;

  /**
   * Adding a field here means adding its key to the base properties file and to every locale
   * variant that should translate it; variants without the key fall back to the base file.
   */
  public static String AbstractNoteMarkerEnharmonicSection_buttonApplyToFretboardText;
  public static String AbstractNoteMarkerEnharmonicSection_buttonApplytToFretboardTooltip;
  public static String AbstractNoteMarkerEnharmonicSection_comboEnharmonicTooltip;
  public static String AbstractNoteMarkerEnharmonicSection_commandApplyEnharmonicToWholeFretboard;
  public static String AbstractNoteMarkerEnharmonicSection_commandEnharmonicNameChange;
  public static String AbstractNoteMarkerEnharmonicSection_commandEnharmonicNameReset;
  public static String AbstractNoteMarkerEnharmonicSection_commandResetEnharmonicFretboardOverride;
  public static String AbstractNoteMarkerEnharmonicSection_itemDefault;

  public static String BorderSection_shapeTypeLabel;
  public static String BorderSection_title;

  /**
   * A field with no key and an empty value are different things: only the missing key produces the
   * placeholder text, while a key with an empty value yields an empty string.
   */
  public static String ColorsSection_borderColorLabel;
  public static String ColorsSection_fillColorLabel;
  public static String ColorsSection_title;

  public static String CommonEntriesFactory_colourLabel;
  public static String CommonEntriesFactory_marginLabel;
  public static String CommonEntriesFactory_thicknessLabel;
  public static String CommonEntriesFactory_showShadowText;

  public static String CornerDimensionSection_cornerDimensionLabel;
  public static String CornerDimensionSection_title;

  public static String FillColorSection_asFretboardSettingLabel;
  public static String FillColorSection_titleColor;
  public static String FillColorSection_titleFillColor;
  public static String FillColorSection_titleOutlineColor;

  public static String FretboardChildLabelColorSection_asFretboardSettingLabel;
  public static String FretboardChildLabelColorSection_title;

  /**
   * Paired names such as a label and its CommandDescription are two independent keys; NLS links
   * nothing between them.
   */
  public static String FretboardColoursSection_fretboard;
  public static String FretboardColoursSection_fretwire;
  public static String FretboardColoursSection_noteMarkerLabels;
  public static String FretboardColoursSection_noteHollowMarkerLabels;
  public static String FretboardColoursSection_noteMarkers;
  public static String FretboardColoursSection_nut;
  public static String FretboardColoursSection_stringThin;
  public static String FretboardColoursSection_stringThinBold;
  public static String FretboardColoursSection_stringThinBoldCommandDescription;
  public static String FretboardColoursSection_stringThinCommandDescription;
  public static String FretboardColoursSection_stringThickInterior;
  public static String FretboardColoursSection_stringThickInteriorCommandDescription;
  public static String FretboardColoursSection_stringThickOutline;
  public static String FretboardColoursSection_stringThickOutlineCommandDescription;
  public static String FretboardColoursSection_tabNameFretboard;
  public static String FretboardColoursSection_tabNameInterval;
  public static String FretboardColoursSection_tabNameNoteMarkers;
  public static String FretboardColoursSection_tabNameStrings;

  public static String FretboardTitleVisibilitySection_buttonShowFooter;
  public static String FretboardTitleVisibilitySection_buttonShowTitle;

  public static String FretMarkerDotsSection_labelColour;
  public static String FretMarkerDotsSection_labelOutlineOnly;
  public static String FretMarkerDotsSection_labelShow;
  public static String FretMarkerDotsSection_title;

  /**
   * Tooltip fields follow the same rule as labels: each needs its own key, and one being present
   * says nothing about its partner.
   */
  public static String FretsAndStringSection_buttonApply;
  public static String FretsAndStringSection_checkboxFillMuteOpenStringArea;
  public static String FretsAndStringSection_checkboxFillMuteOpenStringAreaTooltip;
  public static String FretsAndStringSection_checkboxLeftHanded;
  public static String FretsAndStringSection_checkboxLeftHandedTooltip;
  public static String FretsAndStringSection_checkboxFlipFretboard;
  public static String FretsAndStringSection_checkboxFlipFretboardTooltip;
  public static String FretsAndStringSection_checkboxShowFretboardEdges;
  public static String FretsAndStringSection_checkboxShowFretboardEdgesTooltip;
  public static String FretsAndStringSection_checkboxShowMuteOpenStringArea;
  public static String FretsAndStringSection_checkboxShowMuteOpenTooltip;
  public static String FretsAndStringSection_labelStringGauge;
  public static String FretsAndStringSection_sectionTitleMuteOpenStringArea;

  public static String FretsSelector_fretsLabel;
  public static String FretsSelector_startingFretLabel;

  public static String FretWiresSection_title;
  public static String FretWiresSection_labelRoundedEnds;
  public static String FretWiresSection_labelWidth;

  public static String ImageElementSection_buttonChangeImage;

  /**
   * Because the strings are static, every part of the program that reads one of these fields sees
   * the same text.
   */
  public static String InstrumentSection_buttonShowCurrent;
  public static String InstrumentSection_dialogChangeTuningOptionCancel;
  public static String InstrumentSection_dialogChangeTuningOptionDoNotMoveNotes;
  public static String InstrumentSection_dialogChangeTuningOptionMoveNotes;
  public static String InstrumentSection_dialogChangeTuningQuestion;
  public static String InstrumentSection_dialogChangeTuningTitle;
  public static String InstrumentSection_rootNavigationBar;

  public static String InstrumentTuningSection_buttonShowTuningText;
  public static String InstrumentTuningSection_buttonShowTuningTooltip;
  public static String InstrumentTuningSection_title;

  public static String Legend1TypeSection_row1Label;
  public static String Legend1TypeSection_row1Tooltip;
  public static String Legend1TypeSection_title;

  public static String Legend2TypeSection_row2Label;
  public static String Legend2TypeSection_row2Tooltip;

  public static String MarginSection_title;
  public static String ModifyBackgroundStyleCommandFactory_changeFretboardBackgroundStyle;

  /**
   * Prefixes here differ in spelling from other groups, but since matching is by exact name, each
   * field is independent of the others whatever its prefix.
   */
  public static String ModifyColourCommandFactory_changeFretboardColour;
  public static String ModifyTextureCommandFactory_changeFretboardTexture;
  public static String ModifyColourCommandFactory_changeFretNumberBackgroundColour;
  public static String ModifyColourCommandFactory_changeFretNumberTextColour;
  public static String ModifyColourCommandFactory_changeFretwireColour;
  public static String ModifyColourCommandFactory_changeLegendBackgroundColour;
  public static String ModifyColourCommandFactory_changeLegendTextColour;
  public static String ModifyColourCommandFactory_changeNutColour;
  public static String ModifyColourCommandFactory_changeTuningTextColour;
  public static String ModifyColourCommandFactory_changeTextColour;
  public static String ModifyColourCommandFactory_changeTuningBackgroundColour;
  public static String ModifyColourCommandFactory_modifyNoteMarkerColour;
  public static String ModifyColourCommandFactory_modifyNoteMarkerTextColour;
  public static String ModifyColourCommandFactory_modifyNoteHollowMarkerTextColour;

  /**
   * All of these are plain String references; whether a value is used as a label, a tooltip or a
   * command description is decided wherever the field is read.
   */
  public static String NoteMarkerDotLabelOverrideSection_buttonApplyOverrideToWholeFretboardText;
  public static String NoteMarkerDotLabelOverrideSection_buttonApplyOverrideToWholeFretboardTooltip;
  public static String NoteMarkerDotLabelOverrideSection_commandApplyNoteMarkerLabelToWholeFretboard;
  public static String NoteMarkerDotLabelOverrideSection_commandResetFretboardNoteMarkerLabelOverride;
  public static String NoteMarkerDotLabelOverrideSection_defaultDotLabelDescription;
  public static String NoteMarkerDotLabelOverrideSection_labelLabelStyle;

  public static String NoteMarkerIntervalEnharmonicSection_enharmonicTypeDescription;

  public static String NoteMarkerIsRootSection_buttonThisIsARootNote;
  public static String NoteMarkerIsRootSection_commandClearRootNote;
  public static String NoteMarkerIsRootSection_commandSetRootNote;

  public static String NoteMarkerNoteEnharmonicSection_enharmonicTypeDescription;

  public static String NoteMarkerOctaveSection_buttonShowOctaveNumber;

  public static String NoteMarkerOutlineSection_buttonDrawOutline;
  public static String NoteMarkerOutlineSection_checkboxPlaceNoteMarkersByFretwires;
  public static String NoteMarkerOutlineSection_checkboxPlaceNoteMarkersByFretwiresTooltip;
  public static String NoteMarkerOutlineSection_labelCustomSize;
  public static String NoteMarkerOutlineSection_labelFontSizeAdjustment;
  public static String NoteMarkerOutlineSection_labelNoteMarkerDotLabelType;
  public static String NoteMarkerOutlineSection_labelNutCustomSize;
  public static String NoteMarkerOutlineSection_title;
  public static String NoteMarkerOutlineSection_toolTipNutCustomSize;

  public static String NoteMarkerTransparentBackgroundSection_buttonTransparentBackground;

  /**
   * Removing a field while its key stays in the bundle is harmless to loading, because unmatched
   * keys are skipped.
   */
  public static String NoteMarkerRulerSection_buttonUseRomanNumerals;
  public static String NoteMarkerRulerSection_commandClearShowFrByFretNumbers;
  public static String NoteMarkerRulerSection_commandSetShowFrByFretNumbers;
  public static String NoteMarkerRulerSection_commandUseRomanNumeralFretNumbers;
  public static String NoteMarkerRulerSection_commandUseStandardFretNumbers;
  public static String NoteMarkerRulerSection_labelShowFrByFretNumbers;
  public static String NoteMarkerRulerSection_labelShowOptions;
  public static String NoteMarkerRulerSection_labelPosition;
  public static String NoteMarkerRulerSection_positionOfFretNumberMessage;
  public static String NoteMarkerRulerSection_title;
  public static String NoteMarkerRulerSection_warningInvisibleFretNumber;

  public static String NoteMarkerShapeSection_title;

  public static String NoteMarkerUsingCustomSizeSection_buttonUsingCustomSize;

  /**
   * These, like every field here, are non-final; declaring one final would stop NLS from assigning
   * it.
   */
  public static String OverridableColorSelector_defaultButtonLabel;
  public static String OverridableColorSelector_overrideButtonLabel;
  public static String OverridableFillColorSelector_overrideLeftAndRightButtonLabel;

  public static String CapoUsingCustomSizeSection_buttonUsingCustomSize;

  public static String CapoLabelOverrideSection_defaultCapoLabelDescription;
  public static String CapoLabelOverrideSection_labelLabelStyle;

  public static String PageColoursSection_background;
  public static String PageColoursSection_title;

  public static String PageSizeAndOrientationSection_title;
  public static String PageSizeAndOrientationSelector_landspaceButtonText;
  public static String PageSizeAndOrientationSelector_orientationLabel;
  public static String PageSizeAndOrientationSelector_portraitButtonText;
  public static String PageSizeAndOrientationSelector_sizeLabel;

  public static String ShowMuteAndOpenStringAreaSection_showDotLabelsOnOpenStringsText;
  public static String ShowMuteAndOpenStringAreaSection_showDotLabelsOnOpenStringsTooltip;

  /**
   * The fields from here to the end are not separated by blank lines, which again has no effect on
   * lookup.
   */
  public static String AbstractElementBoundsSection_title;
  public static String AbstractElementBoundsSection_buttonApplyText;
  public static String AbstractElementBoundsSection_buttonApplyTooltip;
  public static String MoveableElementHeightSection_customHeightLabel;
  public static String MoveableElementWidthSection_customWidthLabel;
  public static String SectionEntry_buttonApplyText;
  public static String SectionEntry_buttonResetText;
  public static String SectionEntry_buttonResetTooltip;
  public static String ShapeLineStyleSection_title;
  public static String ShapeTypeSection_shapeTypeLabel;
  public static String SwitchableColorSelector_switchButtonOnText;
  public static String SwitchableColorSelector_switchButtonOffText;
  public static String SwitchableColorSelector_switchButtonTooltip;
  /**
   * A further set of _macos and _win32 pairs; as above, both keys of each pair must exist for both
   * fields to get real text.
   */
  public static String TextElementAlignmentSection_bottomAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_bottomAlignmentTooltip_win32;
  public static String TextElementAlignmentSection_centerAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_centerAlignmentTooltip_win32;
  public static String TextElementAlignmentSection_leftAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_leftAlignmentTooltip_win32;
  public static String TextElementAlignmentSection_rightAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_rightAlignmentTooltip_win32;
  public static String TextElementAlignmentSection_title;
  public static String TextElementAlignmentSection_topAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_topAlignmentTooltip_win32;
  public static String TextElementAlignmentSection_verticalCenterAlignmentTooltip_macos;
  public static String TextElementAlignmentSection_verticalCenterAlignmentTooltip_win32;
  public static String TextElementFontSection_title;
  /**
   * Warning texts load like every other field; a missing key would surface as placeholder text in
   * the warning.
   */
  public static String WarningDecorationMessages_noFingeringSet;
  public static String WarningDecorationMessages_noRootSet;
  public static String WarningDecorationMessages_maxSizeReached;
  public static String WarningDecorationMessages_minSizeReached;
  public static String NoteMarkerShapeSection_labelNoteMarkerShape;
  public static String CapoShapeSection_labelCapoShape;
  public static String TextElementColoursSection_fontColour;
  public static String TextElementColoursSection_highlightColour;
  public static String TextElementColoursSection_fillColour;
  public static String UpperExtensionsSection_title;
  /**
   * Fields at the end of the list load exactly like those at the top; position affects nothing.
   */
  public static String KeySignatureSection_sectionTitle;
  public static String KeySignatureSection_tableComboItemNone;
  public static String ElementBoundsSection_aspectRatio;
  public static String ConnectionColoursSection_title;
  public static String ConnectionStyleSection_title;

  static {
    // The bundle suffix is stored XOR-scrambled with a key cycling over seven values
    char[] chars = "".toCharArray();
    // Walks the array in place, replacing each character before the array is wrapped into the
    // suffix string.
    int i = 0;
    while (i < chars.length) {
      // Picks one of seven key constants by position, so positions 0 and 7 share a key and
      // position 9 uses the case 2 value; the cycle restarts every seven characters.
      int key = switch (i % 7) {
        case 0 -> 19;
        case 1 -> 52;
        case 2 -> 96;
        case 3 -> 8;
        case 4 -> 114;
        case 5 -> 24;
        default -> 113;
      };
      // Each character is XORed with the key combined with 20; XOR is its own inverse, so applying
      // the same step again would restore the stored characters, and the cast keeps the result in
      // the char type.
      chars[i] = (char) (chars[i] ^ (20 ^ key));
      i++;
    }
    // intern returns the pooled instance for this text, so equal suffixes share one String object.
    String suffix = new String(chars).intern();
    // Prefixing the package name places the bundle relative to this class's package; NLS turns the
    // dots of the name into path separators when it looks for the properties file.
    BUNDLE_NAME = String.valueOf(InspectorMessages.class.getPackage().getName()) + suffix;
    // Must follow the BUNDLE_NAME assignment; NLS tries locale-specific variants of the bundle
    // before the base file, fills every matching field, and class initialisation makes those
    // values visible to all threads once it completes.
    NLS.initializeMessages(BUNDLE_NAME, InspectorMessages.class);
  }

  /**
   * The class only holds static strings, so the private constructor keeps it from being
   * instantiated; all access goes through the fields.
   */
  private InspectorMessages() {
  }
}
