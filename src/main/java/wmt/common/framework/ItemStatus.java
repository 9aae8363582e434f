package wmt.common.framework;

/**
 * Whether a table row is valid; an invalid row carries the error that names what is wrong with
 * it.
 */
public final class ItemStatus
{
    private final TypedName error;

    /** A valid row. */
    public ItemStatus()
    {
        this(null);
    }

    /** A row that is invalid for the given error. */
    public ItemStatus(TypedName error)
    {
        this.error = error;
    }

    public final boolean isValid()
    {
        return error == null;
    }

    /** The error, or null for a valid row. */
    public final TypedName getError()
    {
        return error;
    }

    public final String toString()
    {
        return error == null ? "" : error.getName();
    }
}
