/*
 * Colour section panel built on BaseButtonEditor, whose item list, spinner and spinner handler
 * accessors are overridden only to return the inherited values unchanged, so callers see the same
 * objects the base editor holds.
 */
package a.b.l.editors;

import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

import app.inspector.layout.BaseButtonEditor;
import app.inspector.layout.SpinnerHandler;

class ColourSectionPanel extends BaseButtonEditor {
  public ColourSectionPanel(String text, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, BiConsumer updater) {
    super(text, parent, widgetFactory, updater);
  }

  @Override
  public List getItems() {
    return super.getItems();
  }

  @Override
  public Spinner getSpinner() {
    return super.getSpinner();
  }

  @Override
  public SpinnerHandler getSpinnerHandler() {
    return super.getSpinnerHandler();
  }
}
