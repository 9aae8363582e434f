/*
 * Reads single-row values from a RowMap keyed by column; empty reads always give null.
 */
package portal.publishers;

/**
 * Allows access to a {@link RowMap}.
 */
final class MapRowAccessor implements RowStore
{
   private  RowMap map;

   MapRowAccessor(RowMap map)
    {
        this.map = map;
    }

    public final Object read(Column column)
    {
        return (map.get(column));
    }

    public final Object readEmpty(Column column)
    {
        return (null);
    }

    /**
     * Throws NullPointerException when the map has no value for the column, because equals is
     * called on the stored value.
     */
    public final boolean matches(Column column, Object object)
    {
        return ((map.get(column).equals(object)));
    }
}
