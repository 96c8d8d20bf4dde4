/*
 * Contract for objects whose enabled state can be both read and set.
 */
package app.inspector.command;

public interface Toggleable {
	void setEnabled(boolean enabled);
	boolean isEnabled();
}
