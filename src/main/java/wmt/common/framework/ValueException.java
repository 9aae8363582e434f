package wmt.common.framework;

/**
 * Thrown when a value cannot be set into a field; its status is the session mode that the failure
 * leaves a task in (0 normal, 1 failed, 2 failed with warnings).
 */
public class ValueException extends unnamed.EvaluationException
{
    private final int status;

    public ValueException(String message)
    {
        this(message, 1);
    }

    public ValueException(String message, int status)
    {
        super(message);
        this.status = status;
    }

    public final int getStatus()
    {
        return status;
    }
}
