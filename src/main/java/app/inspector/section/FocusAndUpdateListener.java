/*
 * On a widget selection, moves focus to the owner's text field and then asks the owner to update
 * its value.
 */
package app.inspector.section;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class FocusAndUpdateListener extends SelectionAdapter {

	final ControlHolder owner;

	FocusAndUpdateListener(ControlHolder owner) {
		this.owner = owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		ControlHolder.getTextField(owner).setFocus();
		owner.updateValue();
	}
}
