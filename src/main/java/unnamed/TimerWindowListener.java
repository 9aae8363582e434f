/*
 * Drives the panel's timer from its window's lifecycle: when the window opens, the panel's updater
 * is scheduled at once and then every second, and when the window closes, the timer is cancelled.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TimerWindowListener extends WindowAdapter {
    private CalendarPanel panel;

    private TimerWindowListener(CalendarPanel panel, byte b) {
        super();
        this.panel = panel;
    }

    public final void windowOpened(WindowEvent e) {
        try {
            // An IllegalStateException raised by scheduling is ignored, so a refused schedule does
            // not propagate out of the window event.
            this.panel.timer.scheduleAtFixedRate(this.panel.updater, 0L, 1000L);
        } catch (IllegalStateException ignored) {
        }
    }

    public final void windowClosed(WindowEvent e) {
        this.panel.timer.cancel();
    }

    TimerWindowListener(CalendarPanel calendarPanel) {
        this(calendarPanel, (byte) 0);
    }
}
