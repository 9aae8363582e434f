package wmt.common.app;

/**
 * Thrown when a value that another depends on is not published (inactive or not yet known).
 */
public final class ValueUnavailableException extends AppException
{
    public ValueUnavailableException()
    {
        super();
    }
}
