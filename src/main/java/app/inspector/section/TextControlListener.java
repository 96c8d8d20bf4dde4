/*
 * Watches a colour section's control through the base listener and, on activation, shows a status
 * message instead of pressing while the adapter holds a pending value; otherwise the base press
 * runs. The message text is built once when the class loads.
 */
package app.inspector.section;

import org.eclipse.swt.widgets.Event;

/**
 * reports a message instead of pressing while the adapter has a pending value
 */
public class TextControlListener extends ControlEventListener
{
    /**
     * @param source the colour section whose control is observed
     */
    public TextControlListener(final ColorButtonControl source)
    {
        // The base constructor registers this listener on the section's control, so the control
        // must already exist.
        super(source.getControl());
    }

    @Override protected void onKeyPress(final Event event)
    {
        // A non-null pending value blocks the press, so the adapter's press is never called here.
        if (adapter.pending() != null)
        {
            notifyStatus(MESSAGE);
        }
        else
        {
            super.onKeyPress(event);
        }
    }

    /**
     * the message
     */
    private static final String MESSAGE;

    static
    {
        char[] chars = "".toCharArray();
        int mask = 7;
        int key = 13;
        int magic;

        // Each character is XORed with key ^ magic, where magic is picked by the index modulo
        // mask.
        for(int index = 0;index < chars.length;index++)
        {
            switch(index % mask)
            {
                case 0:
                    magic = 117;
                    break;

                case 1:
                    magic = 2;
                    break;

                case 2:
                    magic = 61;
                    break;

                case 3:
                    magic = 70;
                    break;

                case 4:
                    magic = 80;
                    break;

                case 5:
                    magic = 6;
                    break;

                default:
                    magic = 120;
            }

            chars[index] ^= (key ^ magic);
        }

        MESSAGE = new String(chars).intern();
    }
}
