package unnamed;

/**
 * A plain enumerated value with only a display text and an encoding, made for encodings that no
 * constant covers.
 */
final class SimpleEnum extends EnumBase
{
    SimpleEnum(String display, int encoding)
    {
        super(display, encoding);
    }
}
