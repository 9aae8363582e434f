/*
 * Relays an action event to the session monitor frame it was built with, which then refreshes its
 * labels.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackAction implements ActionListener {

    private SessionMonitorFrame dialog;

    BackAction(SessionMonitorFrame configdialog) {
        dialog = configdialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        dialog.refreshLabels();
    }
}
