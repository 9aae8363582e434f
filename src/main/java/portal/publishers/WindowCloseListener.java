/*
 * Resets the given table once the window it listens to has been closed.
 */
package portal.publishers;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {

    WindowCloseListener(PublishedTable callback1) {
        callback = callback1;
    }

    public final void windowClosed(WindowEvent x) {
        callback.reset();
    }

    private PublishedTable callback;
}
