/*
 * Label provider that shows only an icon. For StartEndItem elements it uses the start icon when
 * built with Alignment.START and the end icon for any other alignment. Other elements get the
 * default image, and the text is always empty.
 */
package app.ui.spinner;

import app.model.StartEndItem;
import app.core.ui.alignment.Alignment;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AlignmentImageLabelProvider extends LabelProvider {
  private Alignment alignment;

  public AlignmentImageLabelProvider(Alignment alignment) {
    this.alignment = alignment;
  }

  @Override
  public Image getImage(Object element) {
    if (element instanceof StartEndItem) {
      StartEndItem item = (StartEndItem) element;
      return alignment == Alignment.START ? item.getStartIcon().getImage() : item.getEndIcon().getImage();
    }
    return super.getImage(element);
  }

  @Override
  public String getText(Object element) {
    return "";
  }

}
