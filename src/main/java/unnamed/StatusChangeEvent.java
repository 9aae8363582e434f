package unnamed;

/**
 * Tells value listeners that the connection status of their source changed, and to what.
 */
public final class StatusChangeEvent extends ValueChangeEvent
{
    private final ConnectionStatus status;

    public StatusChangeEvent(Object source, ConnectionStatus status)
    {
        super(source);
        this.status = status;
    }

    public final ConnectionStatus getStatus()
    {
        return status;
    }

    public final String toString()
    {
        return getSource() + ": " + status;
    }
}
