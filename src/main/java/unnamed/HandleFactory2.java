/*
 * Factory whose createValue turns every name and number into a FailureDetection.
 */
package unnamed;

final class HandleFactory2 extends UnknownValueFactory
{
    public final EnumBase createValue(final String enumName, final int mibInt)
    {
        return new FailureDetection(enumName, mibInt);
    }
}
