package unnamed;

/**
 * A queue of request batches that are run together and can be cancelled together.
 */
public interface RequestQueue {
    void enqueue(ComponentState state, Object parent, Refreshable3 listener);

    void dispatch();

    void cancelAll();
}
