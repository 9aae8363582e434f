package unnamed;

/**
 * Thrown when an enumeration has no value for an encoding read from the radio.
 */
public final class EnumLookupException extends EvaluationException
{
    public EnumLookupException(final int encoding, final String typeName)
    {
        super("Unknown encoding " + encoding + " for " + typeName);
    }

    public EnumLookupException(final IntegerValue value, final String typeName)
    {
        super("Unknown encoding " + value + " for " + typeName);
    }
}
