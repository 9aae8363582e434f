/*
 * Creates LinkMedium values from a string and an int, always passing true as the third argument.
 */
package unnamed;

final class LinkMediumFactory extends UnknownValueFactory{

    public final EnumBase createValue(String s, int i)
    {
        return new LinkMedium(s, i, true);
    }

}
