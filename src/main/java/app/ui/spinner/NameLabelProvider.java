/*
 * Label provider showing NamedItem elements by their name and other elements by the default text.
 */
package app.ui.spinner;

import app.model.NamedItem;

import org.eclipse.jface.viewers.LabelProvider;

public class NameLabelProvider extends LabelProvider {

  @Override
  public String getText(Object element) {
    if (element instanceof NamedItem) {
      return ((NamedItem) element).getName();
    }
    return super.getText(element);
  }
}
