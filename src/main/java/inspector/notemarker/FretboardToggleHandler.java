package inspector.notemarker;

/** The owner of a ToggleNoteHandler: the section of the octave number toggle. */
interface FretboardToggleHandler {
}
