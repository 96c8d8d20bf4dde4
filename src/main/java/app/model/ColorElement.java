package app.model;

/**
 * A diagram element that is drawn in a colour.
 */
public class ColorElement extends ActionTarget {
}
