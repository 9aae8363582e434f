package unnamed;

/**
 * Prints each event to standard output; the registry argument is not kept.
 */
final class EventPrinter
    implements PublisherEventListener, EditBatch
{
    EventPrinter(PublisherRegistry publisherregistry)
    {
        super();
    }

    public final void clear()
    {
    }

    public final void begin()
    {
    }

    public final void onEvent(ComponentState componentstate, Object obj, Refreshable3 updatable)
    {
        System.out.println((new StringBuffer(String.valueOf(componentstate))).append(" -> ").append(obj).toString());
    }

    /** A pending write handed over as a batch entry is printed as its event. */
    public final void add(ResourceRequest request, Object value, Refreshable3 onWritten)
    {
        onEvent(request, value, onWritten);
    }

    /** Nothing is sent: the writes were only printed. */
    public final void commit()
    {
    }
}
