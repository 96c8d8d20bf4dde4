/*
 * Turns a press-and-release on a label into a toggle of its paired check box. A mouse-down records
 * whether the press began on the label, and the matching mouse-up applies the change and resets
 * that flag, so the two calls must arrive in order. The owner's selection listener is called by
 * hand afterwards.
 */
package app.inspector.section;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

// Lets a click on the label toggle the check box; in exclusive mode the other boxes of the group are cleared first.
class CheckToggleListener extends MouseAdapter {

	private final boolean exclusive;
	private final Composite group;
	private boolean pressed = false;
	final CheckboxLabelComposite owner;

	CheckToggleListener(CheckboxLabelComposite owner, boolean exclusive, Composite group) {
		super();
		this.owner = owner;
		this.exclusive = exclusive;
		this.group = group;
	}

	@Override
	public void mouseDown(MouseEvent e) {
		// A press counts only when it lands on the label, so a release over the label after a drag
		// that began elsewhere does nothing.
		pressed = e.widget == CheckboxLabelComposite.getLabel(owner);
	}

	@Override
	public void mouseUp(MouseEvent e) {
		// A disabled check box ignores label clicks, just as it ignores clicks on itself.
		if (pressed && CheckboxLabelComposite.getCheckbox(owner).isEnabled()) {
			if (exclusive)
				CheckboxLabelComposite.unselectOthers(owner, group);
			Button checkbox = CheckboxLabelComposite.getCheckbox(owner);
			// Exclusive mode always selects, radio style, so clicking the label of an already
			// selected box keeps it selected; otherwise the selection flips.
			checkbox.setSelection(exclusive
					? true: !CheckboxLabelComposite.getCheckbox(owner).getSelection());
			Event event = new Event();
			event.widget = CheckboxLabelComposite.getCheckbox(owner);
			// SWT's setSelection sends no selection event, so the owner's listener is invoked with
			// a synthetic event whose widget is the check box.
			CheckboxLabelComposite.getListener(owner).widgetSelected(new SelectionEvent(event));
		}
		pressed = false;
	}
}
