package unnamed;

/**
 * Writes to the radio gathered to be sent together: each request with its new value and the
 * action to run when it is written; commit sends them all in one transaction.
 */
public interface EditBatch
{
    /** Adds the write of the value to the object the request names. */
    void add(ResourceRequest request, Object value, Refreshable3 onWritten);

    /** Sends the writes added so far. */
    void commit();
}
