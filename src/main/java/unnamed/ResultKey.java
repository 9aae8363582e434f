package unnamed;

/**
 * Names the outcome of a task at a location: the location's id together with success or failure,
 * written as "id.ok" or "id.fail".
 */
public final class ResultKey
{
    private final String id;
    private final boolean ok;

    private ResultKey(String id, boolean ok)
    {
        this.id = id;
        this.ok = ok;
    }

    public static ResultKey parse(String id, boolean ok)
    {
        ContextValidator.requireNonNull(id);
        return new ResultKey(id, ok);
    }

    public final boolean equals(Object obj)
    {
        if (!(obj instanceof ResultKey))
            return false;
        ResultKey other = (ResultKey) obj;
        return ok == other.ok && id.equals(other.id);
    }

    public final int hashCode()
    {
        return id.hashCode() * 2 + (ok ? 1 : 0);
    }

    public final String toString()
    {
        return id + (ok ? ".ok" : ".fail");
    }
}
