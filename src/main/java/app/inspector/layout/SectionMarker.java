/*
 * Empty marker interface; it declares no methods.
 */
package app.inspector.layout;

public interface SectionMarker {
}
