/*
 * Creates each named entry as a SelectionMode whose third argument is false.
 */
package unnamed;

final class EntryFactory4 extends UnknownValueFactory
{
    public final EnumBase createValue(String name, int ordinal)
    {
        return new SelectionMode(name, ordinal, false);
    }

}
