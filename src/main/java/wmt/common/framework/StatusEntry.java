package wmt.common.framework;

/**
 * One entry of a status table: the status that the row reports.
 */
public final class StatusEntry
{
    private final Status status;

    public StatusEntry(Status status)
    {
        this.status = status;
    }

    public final Status getStatus()
    {
        return status;
    }

    public final String toString()
    {
        return String.valueOf(status);
    }
}
