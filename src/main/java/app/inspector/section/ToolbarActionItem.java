/*
 * Binds one toggle tool item on a rounded toolbar to a command key. The constructor creates the
 * item, takes its tooltip from the owner's label for the key, registers itself as the item's
 * listener and appends itself to the caller's list. A toggle builds a compound command over the
 * owner's targets with the current command state and runs it on the owner's command stack; when it
 * cannot execute, the item is resynced from the view state instead.
 */
package app.inspector.section;

import app.common.widgets.ToolbarFactory;
import app.base.property.state.ModelPropertyState;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolItem;
import org.eclipse.nebula.widgets.opal.roundedtoolbar.RoundedToolbar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ToolbarActionItem extends SelectionAdapter {

	final SectionController owner;
	private final String key;
	private final RoundedToolItem toolItem;

	public ToolbarActionItem(SectionController owner, String commandKey, RoundedToolbar toolbar, List items) {
		this.owner = owner;
		key = commandKey;
		toolItem = ToolbarFactory.createToolItem(toolbar, SWT.TOGGLE | SWT.NO_FOCUS);
		toolItem.setTooltipText(SectionController.labelFor(owner, commandKey));
		toolItem.addSelectionListener(this);
		items.add(this);
	}

	public RoundedToolItem getToolItem() {
		return toolItem;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		var shared = Preferences.getSharedValue();
		var selected = ((RoundedToolItem) e.item).getSelection();
		var master = new CompoundCommand();
		SectionController.populateCommand(owner, master, target -> owner.createCommand(target, SectionController.getState(owner).getCommandState(), key, selected));
		if (master.canExecute()) {
			owner.getCommandStack().execute(master);
		} else {
			updateState();
		}
	}

	public void updateState() {
		var state = SectionController.getState(owner).getViewState();
		// With a null view state the item ends up unselected and disabled; it is selected only
		// when the key's value equals Boolean.TRUE.
		toolItem.setSelection(state != null && Boolean.TRUE.equals(state.getValue(key)));
		toolItem.setEnabled(state != null && ModelPropertyState.ENABLED.equals(state.getStatus(key)));
	}
}
