/*
 * Contract an inspector page meets so its section can key it, bind it to an SWT button and label,
 * ask it for normal and hover colours per action target, listen for its changes and have it build
 * its controls.
 */
package app.inspector.section;

import app.model.ActionTarget;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public interface PageHost {
  void refresh();
  String getKey();
  ColorButtonControl getColorButton();

  void bindButton(Button button);

  Button getButton();

  void setLabel(String title);

  RGB colorFor(ActionTarget target);

  RGB hoverColorFor(ActionTarget target);

  IPropertyChangeListener getChangeListener();

  /** Creates the page's controls in the parent. */
  void createControls(FormToolkit toolkit, Composite parent);
}
