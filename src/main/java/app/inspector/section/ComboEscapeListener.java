package app.inspector.section;

import app.common.PlatformFlags;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;

/**
 * Adds {@link SWT#KeyDown} to {@link ControlEventListener}; the escape key releases.
 */
public class ComboEscapeListener extends ControlEventListener
{
    /**
     * the combo source
     * @param source the source
     */
    public ComboEscapeListener(final Combo source)
    {
        super(source);
    }

    /**
     * release on escape, otherwise the default handling
     *
     * @param event the event
     */
    @Override public void handleEvent(final Event event)
    {
        if (event.type == SWT.KeyDown &&
            event.keyCode == SWT.ESC)
        {
            adapter.release();
        }
        else
        {
            super.handleEvent(event);
        }
    }

    /**
     * registration, including key presses
     */
    @Override protected void registerListeners()
    {
        super.registerListeners();

        if (PlatformFlags.enabled)
        {
            control.addListener(SWT.KeyDown, this);
        }
    }
}
