package app.inspector.section;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A push button that shows a colour as a swatch; the colour commands repaint it.
 */
public class ColorButtonControl {

	private static String sharedValue = "";

	private final Button button;
	private RGB color;
	private Image swatch;

	public ColorButtonControl(Composite parent, FormToolkit toolkit) {
		button = toolkit.createButton(parent, null, SWT.PUSH);
		button.addDisposeListener(e -> disposeSwatch());
	}

	public Button getButton() {
		return button;
	}

	public Control getControl() {
		return button;
	}

	public RGB getColor() {
		return color;
	}

	/** Shows the given colour on the button; null shows none. */
	public void setColor(RGB rgb) {
		color = rgb;
		disposeSwatch();
		if (rgb != null) {
			swatch = new Image(button.getDisplay(), 24, 12);
			GC gc = new GC(swatch);
			Color fill = new Color(button.getDisplay(), rgb);
			gc.setBackground(fill);
			gc.fillRectangle(0, 0, 24, 12);
			gc.dispose();
			fill.dispose();
		}
		button.setImage(swatch);
	}

	private void disposeSwatch() {
		if (swatch != null) {
			swatch.dispose();
			swatch = null;
		}
	}

	public static String getSharedValue() {
		return sharedValue;
	}

	public static void setSharedValue(String value) {
		sharedValue = value;
	}
}
