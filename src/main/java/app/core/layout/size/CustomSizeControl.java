package app.core.layout.size;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * The value of a size that the user edits in a control (the size widget of a section).
 */
public class CustomSizeControl extends DefaultCustomSize {

	private final Control sizeWidget;

	public CustomSizeControl(Control sizeWidget) {
		this.sizeWidget = sizeWidget;
	}

	/**
	 * Only the widget is enabled or disabled; the held value stays as it is.
	 */
	public void setEnabled(boolean enabled) {
		sizeWidget.setEnabled(enabled);
	}

	/** The default size, and the limits of a size that the user enters. */
	public static final int DEFAULT = 20, MINIMUM = 1, MAXIMUM = 100;

	public int getDefault() {
		return DEFAULT;
	}

	public int getMinimum() {
		return MINIMUM;
	}

	public int getMaximum() {
		return MAXIMUM;
	}

	/** A text field shows the value it is given to show. */
	@Override
	public void setValue(Object value, boolean show) {
		super.setValue(value, show);
		// The value is stored even when it is not shown. Only a Text widget gets the new text, and
		// other controls are left unchanged.
		if (show && sizeWidget instanceof Text) {
			((Text) sizeWidget).setText(String.valueOf(value));
		}
	}
}
