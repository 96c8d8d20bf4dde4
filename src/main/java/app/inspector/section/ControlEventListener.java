package app.inspector.section;

import app.common.PlatformFlags;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Listens for {@link SWT#Activate} and {@link SWT#Selection} on a control
 * and forwards them to an {@link EventAdapter}.
 */
public class ControlEventListener implements Listener
{
    /**
     * the event adapter
     */
    protected EventAdapter adapter;
    /**
     * the observed control
     */
    protected Control control;

    /**
     * @param source the observed control
     */
    public ControlEventListener(final Control source)
    {
        assert(source != null);

        control = source;
        adapter = new EventAdapter();

        registerListeners();
    }

    /**
     * dispatch activation and selection events
     *
     * @param event the event
     */
    @Override public void handleEvent(final Event event)
    {
        var sync = ColorButtonControl.getSharedValue();

        switch(event.type)
        {
            case SWT.Activate:
                onKeyPress(event);
                if(sync != null) { return; }
                onKeyRelease(event);
                break;

            case SWT.Selection:
                onKeyRelease(event);
                break;

            default: break;
        }
    }

    /**
     * registers for activation and selection when enabled
     */
    protected void registerListeners()
    {
        if(PlatformFlags.enabled)
        {
            notifyStatus(String.format(FORMAT, adapter.describe(control)));

            control.addListener(SWT.Activate, this);
            control.addListener(SWT.Selection, this);
        }
    }

    /**
     * handle an activation
     *
     * @param event the event
     */
    protected void onKeyPress(final Event event)
    {
        adapter.press();
    }

    /**
     * handle a selection
     *
     * @param event the event
     */
    protected void onKeyRelease(final Event event)
    {
        adapter.release();
    }

    /**
     * report the given status message
     *
     * @param message the message
     */
    protected void notifyStatus(final String message)
    {
        adapter.report(this, message);
    }

    // decodes the status format
    static
    {
        char[] chars = "".toCharArray();
        int mask = 7;
        int key = 81;
        int magic;

        for(int index = 0;index < chars.length;index++)
        {
            switch(index % mask)
            {
                case 0:
                    magic = 71;
                    break;

                case 1:
                    magic = 79;
                    break;

                case 2:
                    magic = 6;
                    break;

                case 3:
                    magic = 88;
                    break;

                case 4:
                    magic = 91;
                    break;

                case 5:
                    magic = 50;
                    break;

                default:
                    magic = 80;
            }

            chars[index] ^= (key ^ magic);
        }

        FORMAT = new String(chars).intern();
    }

    private static final String FORMAT;
}
