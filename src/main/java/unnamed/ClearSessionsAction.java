/*
 * Hands each action event to SessionMonitorFrame's static clearClosedSessions for the frame it was
 * built with; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearSessionsAction implements ActionListener {

    private SessionMonitorFrame dialog;

    ClearSessionsAction(SessionMonitorFrame configdialog) {
        dialog = configdialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        SessionMonitorFrame.clearClosedSessions(dialog);
    }
}
