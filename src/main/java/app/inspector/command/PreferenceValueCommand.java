package app.inspector.command;

import app.base.command.AbstractCommand;
import app.model.ActionTarget;
import app.model.PreferenceKey;

/**
 * Base class for commands that set a value under a key.
 * 
 */

public abstract class PreferenceValueCommand extends AbstractCommand {

	/** The value. */
	protected final Object value;

	/** The key. */
	protected final PreferenceKey key;

	/**
	 * Instantiates a new preference value command.
	 * 
	 * @param name
	 *            the name
	 * @param valueTarget
	 *            the value target
	 * @param preferenceKey
	 *            the preference key
	 * @param newValue
	 *            the new value
	 */
	protected PreferenceValueCommand(final String name, final ActionTarget valueTarget, final PreferenceKey preferenceKey, final Object newValue) {
		// The value and key are fixed here; subclasses decide how they are applied.
		super(name, valueTarget);
		this.value = newValue;
		this.key = preferenceKey;
	}

	/**
	 * Can execute.
	 * 
	 * @return true, if successful
	 */
	@Override
	public boolean canExecute() {
		// Always true, so any value, null included, may be executed.
		return true;
	}
}
