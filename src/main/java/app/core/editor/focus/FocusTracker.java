package app.core.editor.focus;

/**
 * Told by the spinner handlers when their spinner's focus changes.
 */
public class FocusTracker {

	private boolean active;

	public void setActive(boolean active) {
		this.active = active;
	}
}
