package unnamed;

/**
 * A request waiting to be sent on the terminal connection: the listener for its results, the
 * transaction and its multiplicity. Requests that find no free session are queued as bundles and
 * sent again when an answer frees one.
 */
final class ContextBundle {
    final PortEventListener model;
    final Transaction writer;
    final Multiplicity factory;

    ContextBundle(PortEventListener listener, Transaction transaction, Multiplicity multiplicity) {
        this.model = listener;
        this.writer = transaction;
        this.factory = multiplicity;
    }
}
