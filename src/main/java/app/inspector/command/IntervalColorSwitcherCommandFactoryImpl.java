/*
 * Builds commands that switch a boolean preference key on a ContainerNode, each labelled with a
 * fixed interval-colour message.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.model.ActionTarget;
import app.model.ContainerNode;
import app.model.PreferenceKey;

/**
 * Default implementation of {@link IntervalColorSwitcherCommandFactory}.
 */
class IntervalColorSwitcherCommandFactoryImpl implements IntervalColorSwitcherCommandFactory {
	public PreferenceValueCommand createIntervalCommand(final ContainerNode target, final PreferenceKey preferenceKey, final boolean newToggle) {
		// The current value comes from target.isSet when the command is created, so it reflects
		// the model at creation rather than when the command runs.
		return new SetBooleanValueCommand(this, InspectorMessages.ModifyIntervalColorSwitcherCommandFactory_changeIntervalColor, target, preferenceKey, newToggle, target.isSet(preferenceKey));
	}
	
	@Override
	public PreferenceValueCommand createIntervalCommand(final ActionTarget target, final PreferenceKey preferenceKey, final boolean newToggle) {
		return createIntervalCommand((ContainerNode) target, preferenceKey, newToggle);
	}
}
