/*
 * Gives PropertyChangeCommand an item list that is rebuilt on each read from base items supplied
 * through setBaseItems, rather than a fixed list given at construction. Each value or boolean
 * command therefore covers the base items followed by what ItemSelector.select returns for them.
 */
package app.property.command;

import app.inspector.section.CommandContext;
import app.core.inspector.editors.ItemPredicates;
import app.core.layout.size.CustomSize;
import app.core.layout.size.CustomSizeControl;
import app.model.ContainerNode;
import app.core.model.ItemSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.eclipse.core.runtime.Assert;

public class ListPropertyCommand extends PropertyChangeCommand {
	/**
	 * Stays null until setBaseItems is called, and getItems copies it, so copying null would throw
	 * NullPointerException; it must be set before any property change arrives.
	 */
	private List baseItems;
	private static final String unsupportedMessage;
	
	// decoded once at class load
	static {
		char[] chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 73;
					break;
				case 1:
					key = 12;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 11;
					break;
				case 4:
					key = 46;
					break;
				case 5:
					key = 25;
					break;
				default:
					key = 78;
					break;
			}
			chars[index] = (char) (chars[index] ^ (31 ^ key));
		}
		unsupportedMessage = new String(chars).intern();
	}
	
	public ListPropertyCommand(String propertyName, BiFunction commandFunction, String booleanPropertyName, BiFunction booleanCommandFunction, CommandContext commandContext, CustomSizeControl editDomain) {
		// Starts with an empty list because the overriding getItems never reads the inherited one.
		super(Collections.emptyList(), propertyName, commandFunction, booleanPropertyName, booleanCommandFunction, commandContext, editDomain);
	}
	
	@Override
	protected List getItems() {
		List allItems = new ArrayList(baseItems);
		// The flag records whether any base item satisfies ContainerNode::isContainer, and it is
		// passed on to the selector.
		boolean withChildren = ItemPredicates.anyMatch(baseItems, (Function<ContainerNode, Boolean>) ContainerNode::isContainer);
		allItems.addAll(ItemSelector.select(baseItems, withChildren));
		return allItems;
	}
	
	public void setBaseItems(List newItems) {
		Assert.isNotNull(newItems);
		baseItems = newItems;
	}
	
	@Override
	public void setItems(List newItems) {
		// Items can change only through setBaseItems; the inherited setter is closed off.
		throw new UnsupportedOperationException(unsupportedMessage);
	}
	
	protected CustomSizeControl getDefaultContext() {
		return (CustomSizeControl) super.getEditDomain();
	}
	
	@Override
	protected CustomSize getEditDomain() {
		return getDefaultContext();
	}		
}
