package wmt.common.framework;

/**
 * Thrown when a field rejects a value; its message is the error that the field's editor records.
 */
public class FieldException extends ValueException
{
    public FieldException(String message)
    {
        super(message);
    }

    /** The error to show for the rejected value. */
    public final String getError()
    {
        return getMessage();
    }
}
