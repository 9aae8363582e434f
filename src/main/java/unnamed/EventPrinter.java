package unnamed;

/**
 * Prints each event to standard output; the registry argument is not kept.
 */
final class EventPrinter
    implements PublisherEventListener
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
}
