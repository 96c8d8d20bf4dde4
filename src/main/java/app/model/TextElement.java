package app.model;

/**
 * A diagram element that shows text.
 */
public class TextElement extends ActionTarget {
}
