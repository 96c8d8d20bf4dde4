/*
 * Handles events for a single named property by applying commandFunction to each current item and
 * the raw new value. The results are gathered into one GEF compound command, which is run through
 * the inherited execute. Unlike PropertyChangeCommand it keeps no value, has no boolean property
 * and no shared size object, so each item command sees the event's value directly.
 */
package app.property.command;

import app.inspector.section.CommandContext;
import app.model.ActionTarget;

import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.util.PropertyChangeEvent;

public class SimplePropertyCommand extends AbstractCommandListener {
	private String propertyName;
	private BiFunction commandFunction;
	private static final String unknownPropertyMessage;
	
	// decoded once at class load
	static {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 18;
					break;
				case 4:
					key = 47;
					break;
				case 5:
					key = 67;
					break;
				default:
					key = 103;
					break;
			}
			chars[index] = (char) (chars[index] ^ (47 ^ key));
		}
		unknownPropertyMessage = new String(chars).intern();
	}
	
	public SimplePropertyCommand(List items, String propertyName, BiFunction commandFunction, CommandContext commandContext) {
		super(items, commandContext);
		
		// Both must be non-null because propertyChange compares every event against the name and
		// createCommand applies the function to every item.
		Assert.isNotNull(propertyName);
		Assert.isNotNull(commandFunction);		
		
		this.propertyName = propertyName;
		this.commandFunction = commandFunction;
	}
		
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getProperty();
		if (propertyName.equals(name)) {
			Object oldValue = event.getOldValue();
			Object newValue = event.getNewValue();
			updateValue(oldValue, newValue);
		} else {
			// Events for any other property name fail here rather than being skipped.
			throw new IllegalArgumentException(String.format(unknownPropertyMessage, name));
		}
	}
	
	protected void updateValue(Object oldValue, Object newValue) {
		Command command = createCommand(newValue);
		// The event's old value is accepted but plays no part in building the command.
		execute(command);
	}
	
	protected Command createCommand(Object newValue) {
		String initCheck = getInitCheck();
		CompoundCommand command = new CompoundCommand();
		Iterator it = getItems().iterator();
		// with an init check set, the first item is taken without testing hasNext
		boolean checkNext = initCheck == null;
		// With no init check the loop takes one item per true hasNext and returns the compound at
		// the first false, so an empty item list yields an empty compound command.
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
			Command itemCommand = (Command) commandFunction.apply(item, newValue);
			command.add(itemCommand);
			checkNext = true;
		}
	}	
}
