/*
 * Narrows PropertyChangeCommand so that switching its boolean property off re-applies the value
 * only to ColorElement items. Those re-applied commands get one of two size controls, chosen by
 * the condition editor at the moment they are built.
 */
package app.property.command;

import app.inspector.section.CommandContext;
import app.inspector.layout.BaseFieldEditor;
import app.core.layout.size.CustomSize;
import app.core.layout.size.CustomSizeControl;
import app.model.ActionTarget;
import app.model.ColorElement;

import java.util.List;
import java.util.function.BiFunction;

public class ConditionalPropertyCommand extends PropertyChangeCommand {
	private final CustomSizeControl alternateContext;
	private final BaseFieldEditor condition;
	
	public ConditionalPropertyCommand(List items, String propertyName, BiFunction commandFunction, String booleanPropertyName, BiFunction booleanCommandFunction, CommandContext commandContext, CustomSizeControl editDomain, BaseFieldEditor condition, CustomSizeControl alternateContext) {
		super(items, propertyName, commandFunction, booleanPropertyName, booleanCommandFunction, commandContext, editDomain);
		
		this.alternateContext = alternateContext;
		this.condition = condition;
	}
	
	/**
	 * The condition is checked on each call, so toggling it between commands switches contexts
	 * without rebuilding this object.
	 */
	protected CustomSizeControl getConditionalContext() {
		if (condition.isActive()) {
			return alternateContext;
		} else {
			return getBaseContext();
		}
	}
	
	/**
	 * The cast holds because the only constructor hands super a CustomSizeControl as its edit
	 * domain.
	 */
	protected CustomSizeControl getBaseContext() {
		return (CustomSizeControl) super.getEditDomain();
	}
	
	/**
	 * Turning on passes for every item, while turning off passes only ColorElement targets; for
	 * example, a plain ActionTarget with false gives false.
	 */
	protected boolean checkApplicable(ActionTarget element, boolean newBooleanValue) {
		if (newBooleanValue || element instanceof ColorElement) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected boolean isApplicable(ActionTarget item, boolean newBooleanValue) {
		return checkApplicable(item, newBooleanValue);
	}
	
	@Override
	protected CustomSize getCommandContext() {
		return getConditionalContext();
	}
	
	@Override
	protected CustomSize getEditDomain() {
		return getBaseContext();
	}
}
