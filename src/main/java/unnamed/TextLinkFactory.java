/*
 * Creates a Selection from the given text and number.
 */
package unnamed;

final class TextLinkFactory extends UnknownValueFactory
{
    public EnumBase createValue(String textLink, int number)
    {
        return new Selection( textLink, number );
    }
}
