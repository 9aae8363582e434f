/*
 * Passes a transaction result from the event thread to whoever waits on the shared lock. The
 * result is stored first, and then every thread waiting on the lock is woken.
 */
package unnamed;

final class ResultWaiter implements PortEventListener {
    private final Object lock;
    private Transaction result;

    public ResultWaiter(Object lock) {
        super();
        this.lock = lock;
    }

    public final void onEvent(ResultEvent event) {
        this.result = event.getResult();
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * Returns null until the first event has arrived.
     */
    public final Transaction getResult() {
        return this.result;
    }
}
