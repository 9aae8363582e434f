package unnamed;

/**
 * Visits the events a publisher has recorded: begin, then one onEvent a component state with its
 * value and listener, then clear.
 */
public interface PublisherEventListener
{
    void begin();

    void onEvent(ComponentState componentstate, Object obj, Refreshable3 updatable);

    void clear();
}
