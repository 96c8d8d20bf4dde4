package app.inspector.command;

import app.model.ContainerNode;
import app.model.PreferenceKey;

/**
 * Sets the Boolean preference
 * 
 */
class SetBooleanValueCommand extends PreferenceValueCommand {

	/** The owning factory. */
	final IntervalColorSwitcherCommandFactoryImpl factory;

	/** The flag the target had before; undo sets it back. */
	private final boolean oldValue;

	/**
	 * Instantiates a new sets the boolean preference command.
	 * 
	 * @param factory
	 *            the owning factory
	 * @param name
	 *            the name
	 * @param valueTarget
	 *            the value target
	 * @param preferenceKey
	 *            the preference key
	 * @param newValue
	 *            the new value
	 * @param oldBoolean
	 *            the old boolean
	 */
	SetBooleanValueCommand(final IntervalColorSwitcherCommandFactoryImpl factory, String name, ContainerNode valueTarget, PreferenceKey preferenceKey,
			Object newValue, boolean oldBoolean) {
		super(name, valueTarget, preferenceKey, newValue);
		this.factory = factory;
		this.oldValue = oldBoolean;
	}

	@Override
	public void execute() {
		((ContainerNode) getTarget()).setFlag(this.key, (Boolean) this.value);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setFlag(this.key, this.oldValue);
	}
}
