package app.base.inspector.section.tool;

import app.inspector.section.tool.ToolHost;

import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;

/**
 * The contribution of the inspector's tool control: the workbench creates it by the class name in
 * the tool control's contribution URI and hands it the tool control; toggling shows or hides it.
 */
public abstract class ToolbarContributor {

	private final ToolHost host = new ToolHost();
	private MToolControl toolControl;

	public void contribute(MToolControl toolControl) {
		this.toolControl = toolControl;
	}

	public void toggle() {
		host.setVisible(toolControl, !toolControl.isVisible());
	}
}
