package app.model;

/**
 * A diagram element that is drawn in a colour.
 */
public class ColorElement extends ActionTarget {

	public static final String SIZE = "size";
	public static final String SIZE_TYPE = "sizeType";
	public static final String COLOR = "color";
	public static final String CONTAINER_NODE = "containerNode";

	private int size = 20;
	private SizeType sizeType = SizeType.DEFAULT_SIZE;
	private boolean color = true;
	private ContainerNode containerNode;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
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
		return color;
	}

	public void setColor(boolean color) {
		firePropertyChange(COLOR, this.color, this.color = color);
	}

	/** The diagram the element is on. */
	public ContainerNode getContainerNode() {
		return containerNode;
	}

	public void setContainerNode(ContainerNode containerNode) {
		firePropertyChange(CONTAINER_NODE, this.containerNode, this.containerNode = containerNode);
	}
}
