package wmt.common.framework;

/**
 * How a result operation runs: on a single value, whose looked-up size is pushed back, or on a
 * pair of operations, each inverted in turn. The constants are compared by identity.
 */
public final class ExecutionMode
{
    public static final ExecutionMode SINGLE = new ExecutionMode("Single", true);

    public static final ExecutionMode PAIRED = new ExecutionMode("Paired", false);

    private final String name;

    private final boolean singleValued;

    private ExecutionMode(String name, boolean singleValued)
    {
        this.name = name;
        this.singleValued = singleValued;
    }

    public final boolean isSingleValued()
    {
        return singleValued;
    }

    public final String toString()
    {
        return name;
    }
}
