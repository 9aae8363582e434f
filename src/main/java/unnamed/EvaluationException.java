package unnamed;

/**
 * Thrown when a value cannot be worked out from the cells or values it is computed from.
 */
public class EvaluationException extends wmt.common.app.AppException
{
    public EvaluationException()
    {
        super();
    }

    public EvaluationException(String message)
    {
        super(message);
    }
}
