package app.inspector.section;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.swt.widgets.Display;

/**
 * Listens to the models of a section and lets it show their new values once for each burst of
 * changes (a compound command changes many models), after the changes, on the display thread.
 */
public abstract class DebouncedSelectionListener implements PropertyChangeListener {

	private boolean pending;
	private boolean disposed;

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// One queued update covers every event that arrives before it runs.
		if (pending) {
			return;
		}
		pending = true;
		// Runs after the current event, so all changes of one command are in place before update.
		Display.getDefault().asyncExec(() -> {
			pending = false;
			if (!disposed) {
				update();
			}
		});
	}

	/** Shows the models' new values. */
	protected abstract void update();

	/** Stops the updates; the section is going away. */
	public void dispose() {
		// An update already queued still clears pending but skips update().
		disposed = true;
	}
}
