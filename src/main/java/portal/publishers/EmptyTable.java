package portal.publishers;

/**
 * A column accessor without columns or values.
 */
final class EmptyTable
    implements ColumnAccessor 
{
        
    public final Column[] getColumns() {
        // A new empty array is returned on each call.
        return new Column[0];
    }

    public final Object getValue(Column column) {
        return null;
    }
    
}
