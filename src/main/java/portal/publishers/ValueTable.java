package portal.publishers;

import unnamed.InspectableNode;

/**
 * A table that also gives access to single values by column
 * and to its backing source.
 */
public interface ValueTable 
    extends InspectableNode, Table
{

    /**
     * Single-value access by column, without a row index.
     */
    Object getValue(Column column);
    
    
    boolean setValue(Column column, Object value);
    
    
    ValueSource2 getSource();
    
}
