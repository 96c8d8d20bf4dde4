package app.core.editor.focus;

/**
 * Whether the editor holds the keyboard focus: the spinner handlers deactivate it while their
 * spinner has the focus, and activate it again when the spinner loses it.
 */
public class FocusTracker {

	private boolean active;

	/**
	 * Written by the spinner handlers as their spinner gains or loses focus.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
}
