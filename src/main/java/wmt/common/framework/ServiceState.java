package wmt.common.framework;

/**
 * A state that a service's state machine enters and leaves, known by its code and name.
 */
public final class ServiceState
{
    private final int code;
    private final String name;

    public ServiceState(int code, String name)
    {
        this.code = code;
        this.name = name;
    }

    public final int getCode()
    {
        return code;
    }

    public final String toString()
    {
        return name;
    }
}
