package app.core.model;

import app.model.ActionTarget;

/**
 * A diagram element with bounds: its width and height can be set in the inspector.
 */
public class PropertyModel extends ActionTarget {

	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";

	/**
	 * A new element starts at 100 by 50.
	 */
	private int width = 100;
	private int height = 50;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		// The old width is read as the first argument before the assignment in the second, so the
		// event carries both the old and the new value.
		firePropertyChange(WIDTH, this.width, this.width = width);
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		firePropertyChange(HEIGHT, this.height, this.height = height);
	}
}
