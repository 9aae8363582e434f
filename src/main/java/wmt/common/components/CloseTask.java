/*
 * Runnable that hides the given PartnerTypeDialog and then disposes it, so the close can be posted
 * as a task.
 */
package wmt.common.components;

final class CloseTask implements Runnable {
    private PartnerTypeDialog dialog;

    CloseTask(PartnerTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        this.dialog.hide();
        this.dialog.dispose();
    }
}
