package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Closes a progress dialog once its run has succeeded and the timer has fired, and stops the
 * timer.
 */
final class ProgressTimerListener implements ActionListener {
    private final ProgressDialogUpdater owner;
    private final Timer timer;

    ProgressTimerListener(ProgressDialogUpdater owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    public final void actionPerformed(ActionEvent event) {
        timer.stop();
        owner.dialog.dispose();
    }
}
