/*
 * Text style section for the instrument tuning element. It binds TextStyleSection to the tuning's
 * visibility flag, background and text colours, font and font command on a ContainerNode. The one
 * property name is built once in a static initialiser and returned by getPropertyNames. Change
 * detection is delegated to an InstrumentTuningChangeFilter that holds this section.
 */
package a.b.l.editors;

import app.core.commands.element.font.SetTuningFontCommand;
import app.inspector.command.ColourCommandFactory;
import app.model.ContainerNode;
import app.inspector.section.PropertyChangeFilter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/**
 * Text style section for the instrument tuning element.
 */
public class InstrumentTuningSection2 extends TextStyleSection<ContainerNode> {
  /**
   * Shared by every instance: a fixed-size list holding the single decoded name.
   */
  private static final List tuningNames;

  static {
    // XOR-decode the stored string
    char[] chars = "".toCharArray();
    int i = 0;
    while (i < chars.length) {
      // The key cycles every seven characters. Position 0 uses 29, and position 8 wraps to keyVal
      // 1 and uses 57. Each character is XORed with 72 combined with that key.
      int keyVal = i % 7;
      int keyValue = keyVal == 0 ? 29 : keyVal == 1 ? 57 : keyVal == 2 ? 6 : keyVal == 3 ? 28 : keyVal == 4 ? 49 : keyVal == 5 ? 4 : 6;
      chars[i] = (char) (chars[i] ^ (72 ^ keyValue));
      i++;
    }
    // Interning makes the name the same String instance as any equal interned string.
    tuningNames = Arrays.asList(new String[]{new String(chars).intern()});
  }

  public InstrumentTuningSection2() {
    super(app.core.model.ElementType.INSTRUMENT_TUNING);
  }

  @Override
  protected boolean isElementShown(ContainerNode node) {
    return node.isTuningVisible();
  }

  @Override
  protected ColourCommandFactory getBackgroundColourFactory() {
    return ColourCommandFactory.tuningBackgroundColour;
  }

  @Override
  protected ColourCommandFactory getTextColourFactory() {
    return ColourCommandFactory.tuningTextColour;
  }

  @Override
  protected Command createFontCommand(ContainerNode item, FontData fontData) {
    // Font changes are wrapped in a command object instead of being set on the node directly.
    return new SetTuningFontCommand(item, fontData);
  }

  @Override
  protected RGB getBackgroundColour(ContainerNode item) {
    return item.getTuningBackgroundColour();
  }

  @Override
  protected RGB getTextColour(ContainerNode item) {
    return item.getTuningTextColour();
  }

  @Override
  protected FontData getFont(ContainerNode item) {
    return item.getInstrumentTuningFont();
  }

  @Override
  protected List getPropertyNames() {
    return tuningNames;
  }

  @Override
  protected PropertyChangeFilter createChangeFilter() {
    return new InstrumentTuningChangeFilter(this);
  }
}
