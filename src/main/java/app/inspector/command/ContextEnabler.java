package app.inspector.command;

import app.inspector.section.ColorButtonControl;

/**
 * Class ContextEnabler - Enables/disables a {@link ColorButtonControl} or similar.
 *
 */
class ContextEnabler implements Toggleable 
{
	/** The host. */
	private final ColorButtonControl host;

	/**
	 * Instantiates a new context enabler.
	 * 
	 * @param host
	 */
	ContextEnabler(ColorButtonControl host) 
	{
		this.host = host;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Delegates to the host rather than to its button widget.
		this.host.setEnabled(enabled);
	}

	/**
	 * Returns whether the host's button is enabled.
	 */
	@Override
	public boolean isEnabled() {
		return this.host.getButton().getEnabled();
	}
}
