package unnamed;

/**
 * An enumerated value made for an encoding that no constant covers, named after that encoding.
 */
final class ResourceLink extends EnumBase
{
    ResourceLink(String name, int code)
    {
        super(name, code);
    }
}
