package app.inspector.section;

/**
 * Where a section helper takes the content it shows from, when that is not the selection itself.
 */
public interface ContentSource {
}
