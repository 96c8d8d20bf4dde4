package app.inspector.section.tool;

import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;
import org.eclipse.swt.widgets.Display;

/**
 * Shows or hides a tool control of the window's trim, on the UI thread.
 */
public class ToolHost {

	public void setVisible(MToolControl toolControl, boolean visible) {
		// syncExec blocks the caller until the task has run on the UI thread; from the UI thread
		// it runs at once.
		Display.getDefault().syncExec(new ToolVisibilityTask(this, toolControl, visible));
	}
}
