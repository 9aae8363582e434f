package unnamed;

/**
 * Builds the line type for an encoding that none of the line type constants covers.
 */
final class EnumLabelProvider extends UnknownValueFactory
{
    public final EnumBase createValue(final String s, final int value)
    {
        return new LineType(s, value);
    }
}
