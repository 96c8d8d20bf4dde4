package app.model;

import app.base.property.state.ModelPropertyState;

/**
 * A model element that the inspector's text commands act on directly.
 */
public interface CommandTarget {

	/** The properties that the text commands set, by key. */
	ModelPropertyState getPropertyState();
}
