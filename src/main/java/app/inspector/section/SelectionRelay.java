package app.inspector.section;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * Forwards both kinds of widget selection, normal and default, to the same refresh of the owning
 * PageController.
 */
class SelectionRelay implements SelectionListener {
	
	final PageController owner;
	
	SelectionRelay(PageController owner) {
		super();
		this.owner = owner;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		PageController.refresh(owner);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		PageController.refresh(owner);
	}
}
