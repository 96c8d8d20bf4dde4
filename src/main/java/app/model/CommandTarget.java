package app.model;

/**
 * A model element that the inspector's text commands act on directly.
 */
public interface CommandTarget {
}
