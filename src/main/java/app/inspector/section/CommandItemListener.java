/*
 * Handles a toggle on a rounded tool item by building one compound command across all of the
 * owner's models, each made from a command target, the owner's current command state, the command
 * key and the item's new selection. The compound runs on the owner's command stack only when it
 * can execute; otherwise the owner is asked to handle the tool item for that key.
 */
package app.inspector.section;

import app.model.ColorTarget;
import app.model.CommandTarget;
import app.model.ContainerNode;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class CommandItemListener extends SelectionAdapter {

	final SectionController owner;

	private final RoundedToolItem toolItem;

	private final String commandKey;

	CommandItemListener(SectionController owner, RoundedToolItem item, String command, String helpText) {
		this.owner = owner;
		toolItem = item;
		commandKey = command;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		var master = new CompoundCommand();
		var selected = ((RoundedToolItem) e.item).getSelection();
		var shared = Preferences.getSharedValue();
		// Execute a single command for all models
		for (var p : owner.getModels()) {
			var target = (ColorTarget) p;
			// A model that is not itself a command target is cast to a container node, and that
			// node's command target is used.
			var model = CommandTarget.class.isInstance(target) ? (CommandTarget) target
					: ((ContainerNode) target).getCommandTarget();
			var state = SectionController.getState(owner).getCommandState();
			var command = owner.createCommand(model, state, commandKey, selected);
			master.add(command);
		}
		if (master.canExecute()) {
			owner.getCommandStack().execute(master);
		} else {
			SectionController.handleToolItem(owner, toolItem, commandKey);
		}
	}
}
