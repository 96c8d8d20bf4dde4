package app.model;

/**
 * A model element that colour commands act on: the colours they set are the element's own.
 */
public abstract class ColorTarget extends ActionTarget {
}
