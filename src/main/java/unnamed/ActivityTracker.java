/*
 * Stamps the owning frame's startTime with the current clock time whenever an AWT event reaches
 * this listener.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

final class ActivityTracker implements AWTEventListener {
    private MainFrame owner;

    ActivityTracker(MainFrame frame) {
        this.owner = frame;
    }

    public final void eventDispatched(AWTEvent event) {
        this.owner.startTime = System.currentTimeMillis();
    }
}
