/*
 * Handles each action event, such as a timer tick, by queuing the panel's task on the event
 * dispatch thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Generate an event on the GUI thread.
 */
final class InvokeLaterListener implements ActionListener {
    private PeriodicRefresher panel;

    InvokeLaterListener(PeriodicRefresher panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        // The task is read from the panel on every event.
        EventQueue.invokeLater(panel.task);
    }
}
