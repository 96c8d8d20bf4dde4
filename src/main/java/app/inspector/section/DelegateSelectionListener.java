/*
 * On any widget selection, refreshes the owning flat form section's button group without looking
 * at the event.
 */
package app.inspector.section;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class DelegateSelectionListener extends SelectionAdapter {

	final FlatFormSection owner;

	DelegateSelectionListener(FlatFormSection owner) {
		this.owner = owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		FlatFormSection.getButtonGroup(owner).refresh();
	}
}
