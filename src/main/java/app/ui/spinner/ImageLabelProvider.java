/*
 * Label provider showing the icon of ElementWithImage elements and the default image for anything
 * else, always with empty text.
 */
package app.ui.spinner;

import app.model.ElementWithImage;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ImageLabelProvider extends LabelProvider {

  @Override
  public Image getImage(Object element) {
    if (element instanceof ElementWithImage) {
      return ((ElementWithImage) element).getIcon().getImage();
    }
    return super.getImage(element);
  }

  @Override
  public String getText(Object element) {
    return "";
  }
}
