package unnamed;

/**
 * Refreshes the dialog only when it is visible.
 */
final class VisibleRefreshTask implements Runnable {

    private ConfigDialog dialog;

    VisibleRefreshTask(ConfigDialog configdialog) {
        dialog = configdialog;
    }

    public final void run() {
        if (dialog.isVisible()) {
            dialog.refresh();
        }
    }
}
