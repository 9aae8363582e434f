package unnamed;

/**
 * Sends transactions to the radio: createHandle starts a request whose responses go to the
 * listener and gives the handle that holds it, or null when no terminal is connected.
 */
public interface TransactionSender {
    StatefulResource createHandle(PortEventListener listener, Transaction transaction, Multiplicity multiplicity);

    boolean isActive();

    /** Tells the listener of each change of the connection. */
    void setListener(Refreshable3 listener);
}
