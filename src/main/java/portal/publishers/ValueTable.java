package portal.publishers;

import unnamed.DescribedNode;

/**
 * A table that also gives access to single values by column
 * and to its backing source.
 */
public interface ValueTable 
    extends DescribedNode, Table
{

    /**
     * Single-value access by column, without a row index.
     */
    Object getValue(Column column);
    
    
    boolean setValue(Column column, Object value);
    
    
    ValueSource2 getSource();

    /** Single-value access by column, as getValue(Column). */
    default Object get(Column column) { return getValue(column); }

    /** The row's identity: the value in the instance column. */
    default Object getKey() { return getValue(instanceColumn); }

    /** Whether the table holds no rows. */
    default boolean isEmpty() { return getRowCount() == 0; }
}
