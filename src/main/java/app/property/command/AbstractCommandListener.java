package app.property.command;

import app.inspector.section.CommandContext;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * Abstract class for the command pattern property change listeners.
 * 
 */
public abstract class AbstractCommandListener
		implements IPropertyChangeListener {

	/** List of handled items */
	private List items;

	/** The edit domain */
	protected CommandContext editDomain;

	/**
	 * Constructor.
	 * @param items list of handled items
	 * @param editDomain the edit domain
	 */
	protected AbstractCommandListener(List items, CommandContext editDomain) {
		
		Assert.isNotNull(items);
		Assert.isNotNull(editDomain);
		this.items = items;
		this.editDomain = editDomain;
	}

	/**
	 * Set a new list of items
	 * @param items the items to set
	 */
	public void setItems(List items) {
		Assert.isNotNull(items);
		this.items = items;
	}

	/**
	 * @return Returns the items.
	 */
	protected List getItems() {
		return items;
	}

	/**
	 * Execute the command
	 * 
	 * @param command
	 *            the command to execute
	 */
	protected void execute(Command command) {
		editDomain.getCommandStack().execute(command);
	}

	public static void setInitCheck(String lastValue) {
		AbstractCommandListener.lastValue = lastValue;
	}

	private static String lastValue;

	static {
		// resets an already set value to the empty string
		if (getInitCheck() != null)
			 setInitCheck("");
	}

	/**
	 * @return the set last value
	 */
	public static String getInitCheck() {
		return lastValue;
	}

}
