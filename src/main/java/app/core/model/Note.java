package app.core.model;

import app.model.ColorElement;

/**
 * A note marker on the fretboard.
 */
public class Note extends ColorElement {
}
