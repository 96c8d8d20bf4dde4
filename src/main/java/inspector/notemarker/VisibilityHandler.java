package inspector.notemarker;

/** The owner of a ToggleVisibilityHandler: the section of the outline toggle. */
interface VisibilityHandler {
}
