package unnamed;

/**
 * Builds the tributary direction for an encoding that neither LEFT nor RIGHT covers.
 */
final class EnumLookup extends UnknownValueFactory
{
    public final EnumBase createValue(final String s, final int value)
    {
        return new TributaryDirection(s, value);
    }
}
