package unnamed;

/**
 * Thrown when a value cannot be converted between its model and its presentation form.
 */
public class ConversionException extends EvaluationException
{
    public ConversionException()
    {
        super();
    }

    public ConversionException(String message)
    {
        super(message);
    }
}
