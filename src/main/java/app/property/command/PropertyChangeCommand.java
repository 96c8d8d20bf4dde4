/*
 * Turns change events for one value property and one boolean property into GEF compound commands
 * over the current items, run through the inherited execute. A value change loads the new value
 * into a shared CustomSize and asks commandFunction for one command per item. A boolean change
 * asks booleanCommandFunction per item and, when enabled or exclusive allow it, adds a value
 * command too. Subclasses replace the items, the size given to those extra commands, and which
 * items get them.
 */
package app.property.command;

import app.inspector.section.CommandContext;
import app.core.command.context.Counter;
import app.core.layout.size.CustomSize;
import app.core.layout.size.DefaultCustomSize;
import app.model.ActionTarget;

import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.util.PropertyChangeEvent;

public class PropertyChangeCommand extends AbstractCommandListener {
	protected String propertyName;
	protected BiFunction commandFunction;
	protected String booleanPropertyName;
	protected BiFunction booleanCommandFunction;
	/**
	 * Holds the last value applied or set; createBooleanCommand writes it back into customSize
	 * before building.
	 */
	protected Object value;
	protected boolean enabled;
	protected boolean exclusive;
	/**
	 * A single instance is shared by every item command built here, so its value is overwritten at
	 * the start of each build.
	 */
	private final CustomSize customSize;
	private static final String unknownPropertyMessage;
	
	// decoded once at class load
	static {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 89;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 41;
					break;
				case 4:
					key = 57;
					break;
				case 5:
					key = 82;
					break;
				default:
					key = 25;
					break;
			}
			chars[index] = (char) (chars[index] ^ (24 ^ key));
		}
		unknownPropertyMessage = new String(chars).intern();
	}
	
	public PropertyChangeCommand(List items, String propertyName, BiFunction commandFunction, String booleanPropertyName, BiFunction booleanCommandFunction, CommandContext commandContext) {
		this(items, propertyName, commandFunction, booleanPropertyName, booleanCommandFunction, commandContext, new DefaultCustomSize());
	}
	
	public PropertyChangeCommand(List items, String propertyName, BiFunction commandFunction, String booleanPropertyName, BiFunction booleanCommandFunction, CommandContext commandContext, CustomSize editDomain) {
		super(items, commandContext);
		String initCheck = getInitCheck();
		
		this.enabled = false;
		this.exclusive = false;
		
		Assert.isNotNull(propertyName);
		Assert.isNotNull(commandFunction);		
		Assert.isNotNull(booleanPropertyName);
		Assert.isNotNull(booleanCommandFunction);		
		
		this.propertyName = propertyName;
		this.commandFunction = commandFunction;
		this.booleanPropertyName = booleanPropertyName;
		this.booleanCommandFunction = booleanCommandFunction;	
		this.customSize = editDomain;
		// Counts this instance in the shared Counter only when the inherited init check was
		// already set at construction.
		if (initCheck != null) {
			int count = Counter.getCount();
			count++;
			Counter.setCount(count);
		}
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getProperty();
		if (propertyName.equals(name)) {
			Object oldValue = event.getOldValue();
			Object newValue = event.getNewValue();
			updateValue(oldValue, newValue);
		} else if (booleanPropertyName.equals(name)) {
			Object oldValue = event.getOldValue();
			Object newValue = event.getNewValue();
			// The boolean property's old and new values must be Boolean; a null here throws
			// NullPointerException on unboxing.
			boolean oldBooleanValue = ((Boolean)oldValue).booleanValue();
			boolean newBooleanValue = ((Boolean)newValue).booleanValue();						
			applyBooleanChange(oldBooleanValue, newBooleanValue);
		} else {
			// An event for any other property name is rejected rather than ignored.
			throw new IllegalArgumentException(String.format(unknownPropertyMessage, name));
		}
	}
	
	protected void updateValue(Object oldValue, Object newValue) {
		Command command = createCommand(newValue);
		execute(command);
		// Stored only after execute returns, so if execute throws, the previous value stays in
		// place.
		this.value = newValue;
	}
	
	protected void applyBooleanChange(boolean oldValue, boolean newValue) {
		boolean start = false;
		// start decides whether value commands are added. For example, newValue true with enabled
		// true gives true, and newValue false with exclusive false gives false. Turning on while
		// not enabled also gives false.
		if (newValue == true && enabled == true) {
			start = true;
		} else if (newValue == false && exclusive == true) {
			start = true;
		}
		
		Command command = createBooleanCommand(newValue, start);
		execute(command);
	}
	
	protected Command createCommand(Object newValue) {
		String initCheck = getInitCheck();
		// Every item command below receives this same CustomSize holding newValue.
		customSize.setValue(newValue, true);
		CompoundCommand command = new CompoundCommand();
		Iterator it = getItems().iterator();
		// with an init check set, the first item is taken without testing hasNext
		boolean checkNext = initCheck == null;
		// Without an init check this is a plain walk: each true hasNext takes one item and adds
		// its command. The first false returns the compound, which is empty for an empty item
		// list.
		while (true) {
			Object next;
			if (checkNext) {
				if (it.hasNext()) {
					checkNext = false;
					continue;
				}
				next = command;
				if (initCheck == null) {
					return command;
				}
			} else {
				next = it.next();
			}
			ActionTarget item = (ActionTarget) next;
			Command itemCommand = (Command) commandFunction.apply(item, customSize);
			command.add(itemCommand);
			checkNext = true;
		}
	}

	protected Command createBooleanCommand(boolean newBooleanValue, boolean start) {
		String initCheck = getInitCheck();
		customSize.setValue(value, true);
		CompoundCommand command = new CompoundCommand();
		Iterator it = getItems().iterator();
		// with an init check set, the first item is taken without testing hasNext
		boolean checkNext = initCheck == null;
		while (true) {
			Object next;
			if (checkNext) {
				if (it.hasNext()) {
					checkNext = false;
					continue;
				}
				next = command;
				if (initCheck == null) {
					// When no init check is set and the shared Counter is still zero, returning
					// also sets a non-null init check. Later builds in this object then take the
					// first item without testing hasNext.
					if (Counter.getCount() == 0) {
						setInitCheck("");
					}
					return command;
				}
			} else {
				next = it.next();
			}
			ActionTarget item = (ActionTarget) next;
			Command itemCommand = (Command) booleanCommandFunction.apply(item, newBooleanValue);
			command.add(itemCommand);
			// For the extra value command, turning on passes customSize holding the stored value,
			// and turning off passes getCommandContext, which subclasses may replace.
			if (start && isApplicable(item, newBooleanValue)) {
				Command otherCommand = null;
				if (newBooleanValue == true) {
					otherCommand = (Command) commandFunction.apply(item, customSize);
				} else {
					otherCommand = (Command) commandFunction.apply(item, getCommandContext());						
				}
				command.add(otherCommand);
			}
			checkNext = true;
		}
	}	
	
	protected CustomSize getCommandContext() {
		return customSize;
	}
	
	/**
	 * By default every item receives the extra value command; subclasses can filter by item and by
	 * direction.
	 */
	protected boolean isApplicable(ActionTarget item, boolean newBooleanValue) {
		return true;
	}

	public Object getValue() {
		return value;
	}
	
	public void setValue(Object newValue) {
		this.value = newValue;
	}

	public boolean getEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean newBooleanValue) {
		enabled = newBooleanValue;
	}	
	
	public boolean getExclusive() {
		return exclusive;
	}
	
	public void setExclusive(boolean newBooleanValue) {
		exclusive = newBooleanValue;
	}
	
	protected CustomSize getEditDomain() {
		return customSize;
	}	
}
