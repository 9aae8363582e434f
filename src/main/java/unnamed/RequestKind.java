package unnamed;

/**
 * The kind of a request to the radio: a write of values.
 */
public final class RequestKind
{
    public static final RequestKind WRITE = new RequestKind("write");

    private final String name;

    private RequestKind(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
