package app.core.layout.size;

import org.eclipse.swt.widgets.Control;

/**
 * The value of a size that the user edits in a control (the size widget of a section).
 */
public class CustomSizeControl extends DefaultCustomSize {

	private final Control sizeWidget;

	public CustomSizeControl(Control sizeWidget) {
		this.sizeWidget = sizeWidget;
	}

	public void setEnabled(boolean enabled) {
		sizeWidget.setEnabled(enabled);
	}
}
