/*
 * Text style section for the note ruler marker element. Its visibility comes from the node's note
 * ruler marker settings, and its font changes go through a dedicated set-font command. Colour
 * commands use the fret number background and text factories, while the colours shown are read
 * from the node's highlight and text colour getters. One property name, decoded once per class, is
 * returned as an immutable singleton list.
 */
package a.b.l.editors;

import app.core.commands.element.font.SetNoteRulerMarkerFontCommand;
import app.inspector.command.ColourCommandFactory;
import app.model.ContainerNode;
import app.inspector.section.PropertyChangeFilter;

import java.util.Collections;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Text style section for the note ruler marker element.
 */
public class NoteRulerMarkerSection extends TextStyleSection<ContainerNode> {
  /**
   * A class-wide singleton list; any attempt to modify it throws UnsupportedOperationException.
   */
  private static final List noteRulerMarkerNames;

  static {
    // XOR-decode the stored string
    char[] chars = "".toCharArray();
    int i = 0;
    while (i < chars.length) {
      int keyVal = i % 7;
      // A seven-entry key cycle, here combined with 47 before each XOR.
      int keyValue = keyVal == 0 ? 66 : keyVal == 1 ? 42 : keyVal == 2 ? 33 : keyVal == 3 ? 16 : keyVal == 4 ? 5 : keyVal == 5 ? 31 : 124;
      chars[i] = (char) (chars[i] ^ (47 ^ keyValue));
      i++;
    }
    noteRulerMarkerNames = Collections.singletonList(new String(chars).intern());
  }

  public NoteRulerMarkerSection() {
    super(app.core.model.ElementType.NOTE_RULER_MARKER);
  }

  @Override
  protected ColourCommandFactory getBackgroundColourFactory() {
    // Background colour commands reuse the fret number colour factory, and text colour commands do
    // the same below.
    return ColourCommandFactory.fretNumberBackgroundColour;
  }

  @Override
  protected ColourCommandFactory getTextColourFactory() {
    return ColourCommandFactory.fretNumberTextColour;
  }

  @Override
  protected boolean isElementShown(ContainerNode node) {
    // Visibility is read through the nested settings object, so getNoteRulerMarkerSettings must
    // return non-null here.
    return node.getNoteRulerMarkerSettings().isVisible();
  }

  @Override
  protected Command createFontCommand(ContainerNode node, FontData fontData) {
    return new SetNoteRulerMarkerFontCommand(node, fontData);
  }

  @Override
  protected RGB getBackgroundColour(ContainerNode item) {
    return item.getHighlightColor();
  }

  @Override
  protected RGB getTextColour(ContainerNode item) {
    return item.getTextColor();
  }

  @Override
  protected FontData getFont(ContainerNode item) {
    return item.getNoteRulerMarkerFont();
  }

  @Override
  protected List getPropertyNames() {
    return noteRulerMarkerNames;
  }

  @Override
  protected PropertyChangeFilter createChangeFilter() {
    return new NoteRulerMarkerChangeFilter(this);
  }
}
