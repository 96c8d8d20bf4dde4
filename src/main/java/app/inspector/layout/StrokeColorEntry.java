package app.inspector.layout;

import java.util.function.BiConsumer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A colour entry for the colour of a stroke (an outline): its colours go to the listener as
 * {@link #STROKE_COLOR}.
 */
public class StrokeColorEntry extends ColorEntry {

	public static final String STROKE_COLOR = "strokeColor";

	public StrokeColorEntry(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	@Override
	protected String getProperty() {
		return STROKE_COLOR;
	}
}
