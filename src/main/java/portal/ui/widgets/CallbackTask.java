/*
 * Runnable that, when run, asks the listener to revert if its current state matches the stored
 * key.
 */
package portal.ui.widgets;

final class CallbackTask implements Runnable {
    private TextMatchListener textMatchListener;
    private String key;

    CallbackTask(BackgroundFormat owner, TextMatchListener listener, String key) {
        this.textMatchListener = listener;
        this.key = key;
    }

    public final void run() {
        this.textMatchListener.revertIfMatches(this.key);
    }
}
