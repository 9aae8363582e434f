/*
 * Listens for window state changes but takes no action: the new state is read and discarded, and
 * the panel argument is not stored.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateIgnorer implements WindowStateListener
{
    WindowStateIgnorer(ErrorIndicatorPanel panel)
    {}

    // Implementation of WindowStateListener

    @Override
    public final void windowStateChanged(WindowEvent event)
    {
        event.getNewState();
    }
}
