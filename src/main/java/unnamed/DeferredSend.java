package unnamed;

/**
 * Run on the event queue for a session that had no objects to send: builds and dispatches the
 * responses the radio would have sent.
 */
final class DeferredSend implements Runnable {

    private final Session session;

    DeferredSend(Session session) {
        this.session = session;
    }

    public final void run() {
        session.dispatchEmptyResponses();
    }
}
