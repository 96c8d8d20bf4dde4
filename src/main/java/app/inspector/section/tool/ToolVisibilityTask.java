package app.inspector.section.tool;

import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;

/**
 * Holds a tool control and a visibility flag, then applies that flag when run, so the change can
 * be handed to whatever executes the task.
 */
class ToolVisibilityTask implements Runnable {
	
	final ToolHost owner;
	private final MToolControl toolControl;
	private final boolean visible;
	
	ToolVisibilityTask(ToolHost owner, MToolControl toolControl,
			boolean visible) {
		this.owner = owner;
		this.toolControl = toolControl;
		this.visible = visible;
	}

	@Override
	public void run() {
		toolControl.setVisible(visible);
	}
	
}
