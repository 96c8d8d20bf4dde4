package app.inspector.layout;

import app.inspector.section.ColorButtonControl;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An entry of a label and a colour button: a colour that the user chooses goes to the property
 * change listener (an RGB, as {@link #getProperty()}) and is shown on the button.
 */
public class ColorEntry extends SectionEntry {

	public static final String COLOR = "color";

	private ColorButtonControl colorButton;

	public ColorEntry(String text, Composite parent, TabbedPropertySheetWidgetFactory factory, BiConsumer updater) {
		super(text, parent, factory, updater);
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	protected List getControls() {
		return Arrays.asList(getLabel(), colorButton.getControl());
	}

	@Override
	protected void layoutChildren(Composite parent, int columns) {
		GridDataFactory.swtDefaults().applyTo(createLabel(parent));
		colorButton = new ColorButtonControl(parent, getFactory());
		GridDataFactory.swtDefaults().applyTo(colorButton.getControl());
		colorButton.addColorListener(rgb -> {
			// Read before setColor, so old is the colour the button showed before this pick.
			RGB old = colorButton.getColor();
			// The button shows the pick before the listener hears of it.
			colorButton.setColor(rgb);
			firePropertyChange(getProperty(), old, rgb);
		});
	}

	/** The property that the chosen colours go to the listener as. */
	protected String getProperty() {
		return COLOR;
	}

	protected ColorButtonControl getColorButton() {
		return colorButton;
	}
}
