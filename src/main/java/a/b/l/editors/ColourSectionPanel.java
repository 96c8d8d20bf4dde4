package a.b.l.editors;

import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

import app.inspector.layout.BaseButtonEditor;
import app.inspector.layout.SpinnerHandler;

class ColourSectionPanel extends BaseButtonEditor {
  public ColourSectionPanel(String programName, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, BiConsumer coloursHost) {
    super(programName, parent, widgetFactory, coloursHost);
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
  public SpinnerHandler getSection() {
    return super.getSection();
  }
}
