/*
 * Creates a ResourceLink from the given file name and port number.
 */
package unnamed;

final class ResourceLinkFactory extends UnknownValueFactory
{
    public EnumBase createValue(String fileName, int port)
    {
        return new ResourceLink( fileName, port );
    }
}
