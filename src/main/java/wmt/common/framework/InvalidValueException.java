package wmt.common.framework;

/**
 * Thrown when a field is given a value it cannot take; the detail describes the error.
 */
public final class InvalidValueException extends FieldException
{
    private final ErrorDetail detail;

    public InvalidValueException(String message, ErrorDetail detail)
    {
        super(message);
        this.detail = detail;
    }

    public final ErrorDetail getDetail()
    {
        return detail;
    }
}
