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

	/** The flag set on execute; undo sets its negation. */
	private final boolean oldValue;

	/**
	 * Instantiates a new sets the boolean preference command.
	 * 
	 * @param interClrSwchCmdFactImpl
	 *            the inter clr swch cmd fact impl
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
	SetBooleanValueCommand(final IntervalColorSwitcherCommandFactoryImpl interClrSwchCmdFactImpl, String name, ContainerNode valueTarget, PreferenceKey preferenceKey,
			Object newValue, boolean oldBoolean) {
		// The value passed here is kept but never used; only the boolean flag below is applied.
		super(name, valueTarget, preferenceKey, newValue);
		this.factory = interClrSwchCmdFactImpl;
		// Execute writes this flag as given and undo writes its negation; no earlier state is read
		// from the model.
		this.oldValue = oldBoolean;
	}

	@Override
	public void execute() {
		((ContainerNode) getTarget()).setFlag(this.key, this.oldValue);
	}

	@Override
	public void undo() {
		((ContainerNode) getTarget()).setFlag(this.key, !this.oldValue);
	}
}
