/*
 * Text style section for the legend element, routing visibility, background colour, text colour
 * and font to the legend settings of a ContainerNode. Text colour is read through the node's
 * outline colour getter. Two property names are decoded once per class from one packed string and
 * returned by getPropertyNames in reverse of their decoded order.
 */
package a.b.l.editors;

import app.core.commands.element.font.SetLegendFontCommand;
import app.inspector.command.ColourCommandFactory;
import app.model.ContainerNode;
import app.inspector.section.PropertyChangeFilter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Text style section for the legend element.
 */
public class LegendSection extends TextStyleSection<ContainerNode> {
  /**
   * Static and shared, this holds the second decoded name followed by the first.
   */
  private static final List legendNames;

  static {
    // XOR-decode the stored strings; each chunk's length follows the previous chunk
    String[] names = new String[2];
    int count = 0;
    String obfuscatedValue = "";
    int len = "".length();
    char ch = '\u0018';
    int chOffset = -1;
    // The packed string is a run of chunks. The first chunk's length, 24, comes from the initial
    // ch, and the character right after each chunk gives the next chunk's length. For example,
    // chunk one covers 0 to 23, its successor's length sits at 24, and that chunk starts at 25
    // after the pre-increment.
    while (chOffset + 1 < len) {
      chOffset++;
      char[] chars = obfuscatedValue.substring(chOffset, chOffset + ch).toCharArray();
      int i = 0;
      do {
        int keyVal = i % 7;
        // Uses the same seven-step key cycle as the other sections, but with its own keys and an
        // XOR base of 45.
        int keyValue = keyVal == 0 ? 57 : keyVal == 1 ? 20 : keyVal == 2 ? 2 : keyVal == 3 ? 52 : keyVal == 4 ? 3 : keyVal == 5 ? 40 : 28;
        chars[i] = (char) (chars[i] ^ (45 ^ keyValue));
        i++;
      } while (i < chars.length);
      // names has two slots, so the packed string must hold exactly two chunks.
      names[count++] = new String(chars).intern();
      chOffset += ch;
      if (chOffset < len) {
        ch = obfuscatedValue.charAt(chOffset);
      }
    }
    // The list gives the second decoded name first.
    legendNames = Arrays.asList(new String[]{names[1], names[0]});
  }

  public LegendSection() {
    super(app.core.model.ElementType.LEGEND);
  }

  @Override
  protected boolean isElementShown(ContainerNode node) {
    return node.isLegendShown();
  }

  @Override
  protected ColourCommandFactory getBackgroundColourFactory() {
    return ColourCommandFactory.legendBackgroundColour;
  }

  @Override
  protected ColourCommandFactory getTextColourFactory() {
    return ColourCommandFactory.legendTextColour;
  }

  @Override
  protected Command createFontCommand(ContainerNode item, FontData fontData) {
    return new SetLegendFontCommand(item, fontData);
  }

  @Override
  protected RGB getBackgroundColour(ContainerNode item) {
    return item.getLegendBackgroundColour();
  }

  @Override
  protected RGB getTextColour(ContainerNode item) {
    // The text colour comes from the node's outline colour getter, not from a legend-specific
    // getter.
    return item.getOutlineColor();
  }

  @Override
  protected FontData getFont(ContainerNode item) {
    return item.getLegendFont();
  }

  @Override
  protected List getPropertyNames() {
    return legendNames;
  }

  @Override
  protected PropertyChangeFilter createChangeFilter() {
    return new LegendChangeFilter(this);
  }
}
