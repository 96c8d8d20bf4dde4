/*
 * Holds one ready-made factory per colourable part of a ContainerNode. Each lambda casts the
 * ActionTarget to ContainerNode and builds a specific command with its own fixed message label,
 * passing the colour and the button control through unchanged. Callers pick the constant for the
 * part being edited, call createCommand, and then run the returned command.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.inspector.section.ColorButtonControl;
import app.model.ActionTarget;
import app.model.ContainerNode;

import org.eclipse.gef.commands.Command;
import org.eclipse.swt.graphics.RGB;

/**
 * Interface with a method <code>createCommand()</code> which returns a
 * colour-setting {@link Command} for the passed colour target, colour, and
 * colour button control.
 */
@FunctionalInterface
public interface ColourCommandFactory {
	/**
	 * Builds a FretboardColourCommand, which saves the old fretboard colour on execute and
	 * restores it on undo.
	 */
	ColourCommandFactory fretboardColour = (target, newColour, colourControl) -> new FretboardColourCommand(InspectorMessages.ModifyColourCommandFactory_changeFretboardColour, (ContainerNode) target,
			newColour, colourControl);
	/**
	 * Fretwire colour is paired with SetLeadingColorCommand and nut colour with
	 * SetTrailingColorCommand. Between constants, only the label and the command class differ.
	 */
	ColourCommandFactory fretwireColour = (target, newColour, colourControl) -> new SetLeadingColorCommand(InspectorMessages.ModifyColourCommandFactory_changeFretwireColour, (ContainerNode) target,
			newColour, colourControl);
	ColourCommandFactory nutColour = (target, newColour, colourControl) -> new SetTrailingColorCommand(InspectorMessages.ModifyColourCommandFactory_changeNutColour, (ContainerNode) target,
			newColour, colourControl);
	ColourCommandFactory noteMarkerColour = (target, newColour, colourControl) -> new SetBorderColorCommand(InspectorMessages.ModifyColourCommandFactory_modifyNoteMarkerColour, (ContainerNode) target,
			newColour, colourControl);
	ColourCommandFactory noteMarkerTextColour = (target, newColour, colourControl) -> new SetFillColorCommand(InspectorMessages.ModifyColourCommandFactory_modifyNoteMarkerTextColour,
			(ContainerNode) target, newColour, colourControl);
	ColourCommandFactory noteHollowMarkerTextColour = (target, newColour, colourControl) -> new SetShadowColorCommand(InspectorMessages.ModifyColourCommandFactory_modifyNoteHollowMarkerTextColour,
			(ContainerNode) target, newColour, colourControl);
	ColourCommandFactory fretNumberTextColour = (target, newColour, colourControl) -> new SetTextColorCommand(InspectorMessages.ModifyColourCommandFactory_changeFretNumberTextColour,
			(ContainerNode) target, newColour, colourControl);
	ColourCommandFactory fretNumberBackgroundColour = (target, newColour, colourControl) -> new SetHighlightColorCommand(InspectorMessages.ModifyColourCommandFactory_changeFretNumberBackgroundColour,
			(ContainerNode) target, newColour, colourControl);
	ColourCommandFactory legendTextColour = (target, newColour, colourControl) -> new SetOutlineColorCommand(InspectorMessages.ModifyColourCommandFactory_changeLegendTextColour,
			(ContainerNode) target, newColour, colourControl);
	/**
	 * For the legend background, the command swaps the legend background colour and updates the
	 * button to match.
	 */
	ColourCommandFactory legendBackgroundColour = (target, newColour, colourControl) -> new LegendBackgroundColourCommand(InspectorMessages.ModifyColourCommandFactory_changeLegendBackgroundColour,
			(ContainerNode) target, newColour, colourControl);
	/**
	 * Tuning text colour is handled the same way, through the tuning text getter and setter.
	 */
	ColourCommandFactory tuningTextColour = (target, newColour, colourControl) -> new TuningTextColourCommand(InspectorMessages.ModifyColourCommandFactory_changeTuningTextColour,
			(ContainerNode) target, newColour, colourControl);
	/**
	 * Tuning background colour follows the same pattern with its own getter and setter.
	 */
	ColourCommandFactory tuningBackgroundColour = (target, newColour, colourControl) -> new TuningBackgroundColourCommand(
			InspectorMessages.ModifyColourCommandFactory_changeTuningBackgroundColour, (ContainerNode) target, newColour, colourControl);

	/**
	 * Every constant throws ClassCastException when the target is not a ContainerNode; a null
	 * target reaches the command constructor unchanged.
	 */
	Command createCommand(final ActionTarget target, final RGB newColour, final ColorButtonControl colourControl);
}
