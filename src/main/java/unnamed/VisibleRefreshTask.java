/*
 * Runnable that refreshes the session monitor frame's labels, but only while that frame is
 * visible.
 */
package unnamed;

final class VisibleRefreshTask implements Runnable {

    private SessionMonitorFrame dialog;

    VisibleRefreshTask(SessionMonitorFrame configdialog) {
        dialog = configdialog;
    }

    public final void run() {
        if (dialog.isVisible()) {
            dialog.refreshLabels();
        }
    }
}
