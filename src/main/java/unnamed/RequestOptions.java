package unnamed;

/**
 * How a request is sent to the radio: its kind, and how many replies it takes and how they are
 * logged. A part that is not given is null.
 */
public final class RequestOptions
{
    private final RequestKind kind;
    private final Multiplicity multiplicity;

    private RequestOptions(RequestKind kind, Multiplicity multiplicity)
    {
        this.kind = kind;
        this.multiplicity = multiplicity;
    }

    public static RequestOptions of(RequestKind kind)
    {
        return new RequestOptions(kind, null);
    }

    public static RequestOptions of(Multiplicity multiplicity)
    {
        return new RequestOptions(null, multiplicity);
    }

    public final RequestKind getKind()
    {
        return kind;
    }

    public final Multiplicity getMultiplicity()
    {
        return multiplicity;
    }
}
