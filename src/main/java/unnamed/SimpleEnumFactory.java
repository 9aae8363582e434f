/*
 * Makes each unknown enumeration value a SimpleEnum.
 */
package unnamed;

final class SimpleEnumFactory extends UnknownValueFactory
{
    public EnumBase createValue(String display, int encoding)
    {
        return new SimpleEnum(display, encoding);
    }
}
