package unnamed;

/**
 * A standard profile named and numbered by the object definitions, made for encodings that no
 * constant covers.
 */
final class StandardProfile extends EnumBase
{
    StandardProfile(String name, int encoding)
    {
        super(name, encoding);
    }
}
