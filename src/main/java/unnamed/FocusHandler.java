/*
 * Forwards focus-gained and focus-lost events to TabAwareTextArea's static handlers, passing the
 * text area this handler was built for rather than the event.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler implements FocusListener
{
    private TabAwareTextArea textArea;

    FocusHandler(TabAwareTextArea textArea)
    {
        this.textArea = textArea;
    }

    public final void focusGained(FocusEvent event)
    {
        TabAwareTextArea.handleFocusGained(textArea);
    }

    public final void focusLost(FocusEvent event)
    {
        TabAwareTextArea.handleFocusLost(textArea);
    }
}
