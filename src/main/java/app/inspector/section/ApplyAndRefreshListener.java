/*
 * On a widget selection, applies the owning size section's values first, then refreshes that
 * section through its refresher.
 */
package app.inspector.section;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ApplyAndRefreshListener extends SelectionAdapter {

	final AbstractSizeSection owner;

	ApplyAndRefreshListener(AbstractSizeSection owner) {
		this.owner = owner;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		AbstractSizeSection.apply(owner);
		AbstractSizeSection.getRefresher(owner).refresh();
	}
}
