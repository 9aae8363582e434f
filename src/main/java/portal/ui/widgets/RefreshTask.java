/*
 * Runnable that passes its owner and listener to BackgroundFormat.drainPending when run.
 */
package portal.ui.widgets;

final class RefreshTask implements Runnable {
    private TextMatchListener textMatchListener;
    private BackgroundFormat owner;

    RefreshTask(BackgroundFormat owner, TextMatchListener listener) {
        this.owner = owner;
        this.textMatchListener = listener;
    }

    public final void run() {
        BackgroundFormat.drainPending(this.owner, this.textMatchListener);
    }
}
