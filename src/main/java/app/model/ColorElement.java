package app.model;

import org.eclipse.swt.graphics.RGB;

/**
 * A diagram element that is drawn in a colour.
 */
public class ColorElement extends ActionTarget {

	public static final String OVERRIDE_COLOR = "overrideColor";

	/**
	 * Black, returned while the element is on no diagram; one instance per element.
	 */
	private final RGB color = new RGB(0, 0, 0);
	private RGB overrideColor;

	/**
	 * The default colour: the setting the element follows while it has no override colour, the
	 * note marker text colour of its diagram (black while it is on none).
	 */
	public RGB getColor() {
		// On a diagram, the diagram's fill colour is returned, so changing that colour changes
		// this default.
		return containerNode == null ? color : containerNode.getFillColor();
	}

	/** The element's own colour, or null while it uses the default colour. */
	public RGB getOverrideColor() {
		return overrideColor;
	}

	public void setOverrideColor(RGB rgb) {
		RGB old = overrideColor;
		overrideColor = rgb;
		// Removing the override passes null as the new value, which listeners must expect.
		firePropertyChange(OVERRIDE_COLOR, old, rgb);
	}

	public static final String SIZE = "size";
	public static final String SIZE_TYPE = "sizeType";
	public static final String COLOR_FILL = "colorFill";
	public static final String CONTAINER_NODE = "containerNode";

	private int size = 20;
	private SizeType sizeType = SizeType.DEFAULT_SIZE;
	private boolean colorFill = true;
	private ContainerNode containerNode;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		// Arguments are evaluated left to right, so the old size is read before the assignment: 20
		// set to 25 fires 20 and 25; 20 to 20 fires nothing.
		firePropertyChange(SIZE, this.size, this.size = size);
	}

	/** Whether the element has the default size of its kind or a custom size of its own. */
	public SizeType getSizeType() {
		return sizeType;
	}

	public void setSizeType(SizeType sizeType) {
		firePropertyChange(SIZE_TYPE, this.sizeType, this.sizeType = sizeType);
	}

	/** Whether the element is filled with a colour (not a texture). */
	public boolean isColor() {
		return colorFill;
	}

	public void setColorFill(boolean colorFill) {
		firePropertyChange(COLOR_FILL, this.colorFill, this.colorFill = colorFill);
	}

	/** The diagram the element is on. */
	public ContainerNode getContainerNode() {
		return containerNode;
	}

	public void setContainerNode(ContainerNode containerNode) {
		// Moving onto a diagram also changes what getColor returns, yet only this event is fired.
		firePropertyChange(CONTAINER_NODE, this.containerNode, this.containerNode = containerNode);
	}
}
