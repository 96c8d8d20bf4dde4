package app.inspector.command;

import app.model.ActionTarget;
import app.model.PreferenceKey;

/**
 * Interface with a <code>createIntervalCommand()</code> method which returns a
 * {@link PreferenceValueCommand} setting a boolean preference of the target.
 * @see IntervalColorSwitcherCommandFactoryImpl
 */
public interface IntervalColorSwitcherCommandFactory {
	IntervalColorSwitcherCommandFactory DEFAULT = new IntervalColorSwitcherCommandFactoryImpl();
	public PreferenceValueCommand createIntervalCommand(final ActionTarget target, final PreferenceKey preferenceKey, final boolean newToggle);
}
