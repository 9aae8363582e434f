package unnamed;

/**
 * A history of values kept in blocks over time, oldest evicted first, whose listeners hear of each
 * new value.
 */
public interface TimedState {

    /** The number of values held. */
    int size();

    /** The number of values evicted so far. */
    int evictedCount();

    /** The most values held at once. */
    int maxBlocks();

    /** The value at an index. */
    Object get(int index);

    void addFirstListener(Refreshable3 listener);

    void addListener(Refreshable3 listener);

    boolean hasListeners();

    int getCount();

    /** Drops every value held. */
    void reset();
}
