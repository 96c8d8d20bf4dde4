package app.model;

/**
 * A part of the diagram whose colour is kept under its kind (ContainerNode.getColor/setColor).
 */
public interface ColourTargetKind {
}
