/*
 * Builds commands that set a boolean rich-text highlight property on the ModelPropertyState given
 * to setTarget, keyed by a string built when the class loads. The ActionTarget overload casts to
 * ColorTarget and delegates. The command is built from the stored state, not from the target
 * passed in.
 */
package app.inspector.command;

import app.inspector.InspectorMessages;
import app.model.ActionTarget;
import app.model.BooleanState;
import app.model.ColorTarget;
import app.base.property.state.ModelPropertyState;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.UnexecutableCommand;

class RichTextHighlightColorSwitcher implements TextColorSwitcherCommandFactory {
	/**
	 * This stays null until setTarget is called, and createCommand dereferences it, so calling
	 * createCommand first throws NullPointerException.
	 */
	private ModelPropertyState target = null;
	private static final String key;
	
	// XOR-decodes the property key
	static {
		// Each character is XORed with a fixed start value and then with one of seven constants
		// chosen by its position modulo 7; the result is interned.
		final char[] string = "".toCharArray();
		int index = 3;
		for (char i = 0; i < string.length; i++) {
			string[i] ^= index;
			switch (i % 7) {
			case 0: {
				string[i] ^= 51;
				break;
			}
			case 1: {
				string[i] ^= 27;
				break;
			}
			case 2: {
				string[i] ^= 124;
				break;
			}
			case 3: {
				string[i] ^= 64;
				break;
			}
			case 4: {
				string[i] ^= 32;
				break;
			}
			case 5: {
				string[i] ^= 124;
				break;
			}
			default: {
				string[i] ^= 6;
			}
			}
		}
		key = new String(string).intern();
	}
	
	public Command createCommand(final ColorTarget target, final boolean useDefaultColour) {
		// The flag is inverted: true (use the default colour) gives FALSE and turns highlighting
		// off, while false gives TRUE and turns it on.
		final BooleanState enableHighlight = useDefaultColour ? BooleanState.FALSE : BooleanState.TRUE;
		// When no property command is produced, an unexecutable command is returned instead of
		// nothing.
		return this.target.createPropertyCommand(key, enableHighlight, InspectorMessages.ModifyTextColorSwitcherCommandFactory_changeRichTextHighlightColor).orElse(UnexecutableCommand.INSTANCE);
	}
	
	@Override
	public void setTarget(final ModelPropertyState target) {
		this.target = target;
	}
	
	@Override
	public void setCommandStack(final CommandStack stack) {
		// Empty -- no need
	}
	
	@Override
	public Command createCommand(final ActionTarget target, final boolean useDefaultColour) {
		return createCommand((ColorTarget) target, useDefaultColour);
	}
}
