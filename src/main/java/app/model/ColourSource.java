package app.model;

/**
 * A named source of a colour of the diagram (ContainerNode.sourceRGB).
 */
public interface ColourSource {

	/**
	 * ContainerNode.sourceRGB gives black (0, 0, 0) where it keeps no colour for the source.
	 */
	String name();
}
