/*
 * Maps colour values by copying: it starts from the ColourValues default and always reports itself
 * editable.
 */
package a.b.l.editors;

import app.core.model.colour.ColourValue;
import app.core.model.colour.ColourValues;
import app.core.widgets.mapping.ValueMapper;

class ColourValueMapper extends ValueMapper {

  public ColourValueMapper() {
    super(new Object[]{ColourValues.getDefault()});
  }

  protected ColourValue copyValue(ColourValue source) {
    return source.copy();
  }

  protected boolean isEditable() {
    return true;
  }

  /**
   * The cast runs before copying, so input that is not a ColourValue throws ClassCastException,
   * and null throws NullPointerException at copy.
   */
  protected Object apply(Object value) {
    return copyValue((ColourValue) value);
  }
}
