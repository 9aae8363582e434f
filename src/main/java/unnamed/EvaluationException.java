package unnamed;

/**
 * Thrown when a value cannot be worked out from the cells or values it is computed from.
 */
public class EvaluationException extends Exception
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
