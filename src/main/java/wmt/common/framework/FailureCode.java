package wmt.common.framework;

/**
 * The failure state that a model reports; NOT_AVAILABLE while that state is not known.
 */
public final class FailureCode
{
    public static final FailureCode NOT_AVAILABLE = new FailureCode("Not available");

    private final String name;

    private FailureCode(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    public final String toString()
    {
        return name;
    }
}
