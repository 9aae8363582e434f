/*
 * Runnable that carries a key and a value to the listener's commitIfMatches, which is called only
 * when the task runs.
 */
package portal.ui.widgets;

final class KeyedValueTask implements Runnable {
    private TextMatchListener textMatchListener;
    private String key;
    private Object value;

    KeyedValueTask(BackgroundFormat owner, TextMatchListener listener, String key, Object value) {
        this.textMatchListener = listener;
        this.key = key;
        this.value = value;
    }

    public final void run() {
        this.textMatchListener.commitIfMatches(this.key, this.value);
    }
}
