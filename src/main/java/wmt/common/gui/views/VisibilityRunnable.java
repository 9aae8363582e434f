package wmt.common.gui.views;

/**
 * Updates the visibility of a dialog's panel
 */
final class VisibilityRunnable implements Runnable {
    private boolean visible;
    private ReportListPanel owner;

    /*
     * Constructs a new updater
     * @param dialog The dialog to be updated
     * @param visible The desired visibility
     */
    VisibilityRunnable(ReportListPanel dialog, boolean visible) {
        this.owner = dialog;
        this.visible = visible;
    }

    /**
     * Meant to run on the event thread, usually through SwingUtilities.invokeLater, so the panel
     * is shown or hidden there.
     */
    public final void run() {
        owner.dialog.setVisible(visible);
    }
}
