package app.core.widgets;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Watches a numeric text field: a value inside the range [low, high) is a change to apply, anything
 * else resets the change.
 */
public abstract class SpinnerListener implements ModifyListener {

	private final int low;
	private final int high;
	private int currentValue;

	protected SpinnerListener(int low, int high) {
		this.low = low;
		this.high = high;
		// Starts at low until a value is accepted.
		this.currentValue = low;
	}

	@Override
	public void modifyText(ModifyEvent e) {
		int proposed;
		try {
			// Surrounding spaces are trimmed, and non-numeric text such as "12a" resets.
			proposed = Integer.parseInt(((Text) e.widget).getText().trim());
		} catch (NumberFormatException ex) {
			resetChange();
			return;
		}
		// High is exclusive. With low 1 and high 100, 99 applies and 100 resets.
		if (isWithinRange(currentValue, proposed) && isWithinLimit(proposed)) {
			currentValue = proposed;
			applyChange();
		} else {
			resetChange();
		}
	}

	/** Whether the proposed value lies in the range; the current value is the last accepted one. */
	protected boolean isWithinRange(int currentValue, int proposedValue) {
		return proposedValue >= low && proposedValue < high;
	}

	/** Whether a pending value stays below the upper bound. */
	protected boolean isWithinLimit(int pendingValue) {
		return pendingValue < high;
	}

	protected abstract void applyChange();

	protected abstract void resetChange();
}
