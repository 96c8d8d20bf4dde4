package app.inspector.section;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A push button that shows a colour as a swatch; a click opens the colour dialog, and the chosen
 * colour goes to the listeners, whose commands repaint the button.
 */
public class ColorButtonControl extends Section {

	/**
	 * Static, so one value is shared by every instance in the program.
	 */
	private static String sharedValue = "";

	private final Button button;
	private RGB color;
	private Image swatch;
	/**
	 * Copy-on-write, so a listener that adds or removes listeners while choose() iterates does not
	 * break the loop; that loop keeps the list it started with.
	 */
	private final List<Consumer<RGB>> listeners = new CopyOnWriteArrayList<>();

	public ColorButtonControl(Composite parent, FormToolkit toolkit) {
		button = toolkit.createButton(parent, null, SWT.PUSH);
		// The swatch is an operating-system image that the button does not own, so it is freed
		// together with the button.
		button.addDisposeListener(e -> disposeSwatch());
		button.addListener(SWT.Selection, e -> {
			ColorDialog dialog = new ColorDialog(button.getShell());
			dialog.setRGB(color);
			RGB chosen = dialog.open();
			// A cancelled dialog returns null, and then no listener is told.
			if (chosen != null) {
				choose(chosen);
			}
		});
	}

	/** Listens for the colours the user chooses. */
	public void addColorListener(Consumer<RGB> listener) {
		listeners.add(listener);
	}

	/** Hands a chosen colour to the listeners, as the colour dialog does. */
	public void choose(RGB rgb) {
		// The stored colour stays as it was; the button changes only when a listener's command
		// leads to setColor.
		listeners.forEach(listener -> listener.accept(rgb));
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
			// A 24 by 12 pixel image, filled entirely with the colour.
			swatch = new Image(button.getDisplay(), 24, 12);
			GC gc = new GC(swatch);
			Color fill = new Color(button.getDisplay(), rgb);
			gc.setBackground(fill);
			gc.fillRectangle(0, 0, 24, 12);
			// The GC and the Color are freed once drawing is done; the image keeps the pixels.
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

	public void removeColorListener(Consumer<RGB> listener) {
		listeners.remove(listener);
	}

	public void setEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	/** Shows the button's colour again. */
	@Override
	public void refresh() {
		// Builds a new swatch image from the stored colour each time.
		setColor(color);
	}
}
