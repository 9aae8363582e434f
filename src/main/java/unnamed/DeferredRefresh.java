/*
 * Updates the manager's switch time for the view's screen store, then clears the view's
 * pending-refresh flag. It refreshes the whole view only when that update reports a change.
 */
package unnamed;

final class DeferredRefresh implements Runnable {
    private PendingRefresh task;

    DeferredRefresh(PendingRefresh task) {
        this.task = task;
    }

    public final void run() {
        boolean changed = GuiManager.updateSwitchTime(this.task.manager, this.task.owner.view.screenStore);
        this.task.owner.view.refreshPending = false;
        if (changed) {
            this.task.owner.view.refreshAll();
        }
    }
}
