package wmt.common.framework;

/**
 * Thrown when a model value rejects a value from the terminal, e.g. one out of range; the details
 * name the value, the rejected value and the current one.
 */
public final class ModelException extends FieldException
{
    private final ValueChangeDetails details;

    public ModelException(String message, ValueChangeDetails details)
    {
        super(message);
        this.details = details;
    }

    public final ValueChangeDetails getDetails()
    {
        return details;
    }
}
