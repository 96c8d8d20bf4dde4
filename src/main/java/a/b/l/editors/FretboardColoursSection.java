/*
 * Defines the colour inspector's four tabs (fretboard, note markers, interval and strings) and the
 * items each tab shows. Each item list is built once per instance by a static factory method in a
 * field initialiser. The lists are returned by reference from getTabContents and getIntervalItems,
 * so every call hands out the same list objects. Tab names come from InspectorMessages and serve
 * both as labels and as lookup keys, so getTabNames, getTabContents and getTabColumns must all
 * match on the same strings.
 */
package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.inspector.command.BackgroundCommandFactory;
import app.inspector.command.ColourCommandFactory;
import app.inspector.command.IntervalColorSwitcherCommandFactory;
import app.inspector.command.IntervalColourCommandFactory;
import app.inspector.command.KeyedColourCommandFactory;
import app.inspector.command.TextureCommandFactory;
import app.inspector.section.DetailHost;
import app.inspector.section.FretboardFillItem;
import app.inspector.section.PageStore;
import app.model.StringStyle;
import app.model.PreferenceKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FretboardColoursSection extends PageStore {
  /**
   * Each lookup compares the requested name against these constants with equals, so a tab label is
   * also its key.
   */
  private static final String fretboardTabName = InspectorMessages.FretboardColoursSection_tabNameFretboard;
  private static final String noteMarkersTabName = InspectorMessages.FretboardColoursSection_tabNameNoteMarkers;
  private static final String stringsTabName = InspectorMessages.FretboardColoursSection_tabNameStrings;
  private static final String intervalTabName = InspectorMessages.FretboardColoursSection_tabNameInterval;
  
  /**
   * The lists are created when the section is constructed and are never copied on return, so a
   * caller's changes show on later lookups.
   */
  private List fretboardItems = createFretboardItems();
  private List noteMarkerItems = createNoteMarkerItems();
  private List stringItems = createStringItems();
  private List intervalItems = createIntervalItems();

  @Override
  protected List getTabNames() {
    // Display order puts interval before strings, which differs from the field order; the returned
    // list is read-only.
    return Collections.unmodifiableList(Arrays.asList(fretboardTabName, noteMarkersTabName, intervalTabName, stringsTabName));
  }

  /**
   * Checks each known name in turn and returns its list. A name that matches none, including null,
   * gets an empty list, because equals on the constant treats null as false.
   */
  @Override
  protected List getTabContents(String tabName) {
    try {
	    if (fretboardTabName.equals(tabName)) {
	      return fretboardItems;
	    }
    } catch (NumberFormatException e) {
	    throw wrapException(e);
    }
    try {
	    if (noteMarkersTabName.equals(tabName)) {
	      return noteMarkerItems;
	    }
    } catch (NumberFormatException e) {
	    throw wrapException(e);
    }
    try {
	    if (stringsTabName.equals(tabName)) {
	      return stringItems;
	    }
    } catch (NumberFormatException e) {
	    throw wrapException(e);
    }
    try {
	    if (intervalTabName.equals(tabName)) {
	      return intervalItems;
	    }
    } catch (NumberFormatException e) {
	    throw wrapException(e);
    }
    return Collections.emptyList();
  }

  /**
   * Adds one ColorOverrideEntry per PreferenceKey constant in enum order. Each constant is passed
   * as both the first and last argument, together with the default interval colour and switcher
   * factories.
   */
  private static List createIntervalItems() {
    List items = new ArrayList();
    for (PreferenceKey p : PreferenceKey.values()) {
      items.add(new ColorOverrideEntry(p, IntervalColourCommandFactory.DEFAULT,
              IntervalColorSwitcherCommandFactory.DEFAULT,
              p));
    }
    return items;
  }

  /**
   * The fretboard tab shows, in order, a fill item that combines colour, texture and background
   * factories, then the fretwire and nut colour items.
   */
  private static List createFretboardItems() {
    List items = new ArrayList();
    items.add(new FretboardFillItem(InspectorMessages.FretboardColoursSection_fretboard,
            ColourCommandFactory.fretboardColour, TextureCommandFactory.DEFAULT,
            BackgroundCommandFactory.DEFAULT));
    items.add(new FretwireColourItem(InspectorMessages.FretboardColoursSection_fretwire,
            ColourCommandFactory.fretwireColour));
    items.add(new NutColourItem(InspectorMessages.FretboardColoursSection_nut,
            ColourCommandFactory.nutColour));
    return items;
  }

  /**
   * The note marker tab shows the marker fill, label text and hollow-marker label colours, each
   * bound to its own colour command factory.
   */
  private static List createNoteMarkerItems() {
    List items = new ArrayList();
    items.add(new NoteMarkerColourItem(InspectorMessages.FretboardColoursSection_noteMarkers,
            ColourCommandFactory.noteMarkerColour));
    items.add(new NoteMarkerLabelColourItem(InspectorMessages.FretboardColoursSection_noteMarkerLabels,
            ColourCommandFactory.noteMarkerTextColour));
    items.add(new HollowMarkerLabelColourItem(InspectorMessages.FretboardColoursSection_noteHollowMarkerLabels,
            ColourCommandFactory.noteHollowMarkerTextColour));
    return items;
  }

  /**
   * Builds a keyed colour command factory so that the command named by commandID acts on the given
   * string style. The same key is also passed to the provider.
   */
  private static DetailHost createStringItem(String label, String commandID,
          StringStyle key) {
    return new SourceColorProvider(label, new KeyedColourCommandFactory(commandID, key), key);
  }

  /**
   * Adds one item per string style, from thin through thin bold and thick outline to thick
   * interior, each with its own label and command description message.
   */
  private static List createStringItems() {
    List items = new ArrayList();
    items.add(createStringItem
            (InspectorMessages.FretboardColoursSection_stringThin,
            InspectorMessages.FretboardColoursSection_stringThinCommandDescription,
            StringStyle.THIN));
    items.add(createStringItem
            (InspectorMessages.FretboardColoursSection_stringThinBold,
            InspectorMessages.FretboardColoursSection_stringThinBoldCommandDescription,
            StringStyle.THIN_BOLD));
    items.add(createStringItem
            (InspectorMessages.FretboardColoursSection_stringThickOutline,
            InspectorMessages.FretboardColoursSection_stringThickOutlineCommandDescription,
            StringStyle.THICK_OUTLINE));
    items.add(createStringItem
            (InspectorMessages.FretboardColoursSection_stringThickInterior,
            InspectorMessages.FretboardColoursSection_stringThickInteriorCommandDescription,
            StringStyle.THICK_INTERIOR));
    return items;
  }

  /**
   * The note marker and strings tabs use 3 columns. Fretboard, interval and any unrecognised label
   * fall through to 4.
   */
  @Override
  public int getTabColumns(String tabLabel) {
    try {
	    if (noteMarkersTabName.equals(tabLabel) || stringsTabName.equals(tabLabel)) {
	      return 3;
	    }
    } catch (NumberFormatException e) {
	    throw wrapException(e);
    }
    return 4;
  }

  /**
   * Returns the same list the interval tab returns, so both callers share one list.
   */
  @Override
  protected List getIntervalItems() {
    return intervalItems;
  }

  private static NumberFormatException wrapException(NumberFormatException e) {
    return e;
  }
}
