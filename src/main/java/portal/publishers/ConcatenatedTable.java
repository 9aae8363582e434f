/*
 * Presents a list of tables as one table whose rows are the rows of each table, taken in list
 * order. Every cell read or write goes through childAt, which walks the list and subtracts each
 * table's row count until the row falls inside one table. The list comes from a ValueSource2; the
 * varargs constructor wraps the array in a ConstantValue and takes the first table's columns. A
 * PublishedValue bound to the source with a ColumnWriter holds the callbacks, and visibility,
 * activity, attach and detach all delegate to it.
 */
package portal.publishers;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import unnamed.AggregateOperation;
import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class ConcatenatedTable implements DescribedNode, Table
{
  final ValueSource2                    source;
  final PublishedValue listeners = new PublishedValue();
  private Refreshable3                    listener;
  private final Column[]                      columns;

  public ConcatenatedTable( Table... tables )
  {
    // With no tables the columns are null, so getColumns falls back to asking the source.
    this( new ConstantValue(
                             Arrays.asList( tables ),
                             (byte) 0 ), tables.length > 0 ? tables[ 0 ].getColumns()
                                         : null );
  }

  public ConcatenatedTable( ValueSource2 source, Column... columns )
  {
    this.source = source;
    this.columns = columns;
    this.listener = new ColumnWriter( this );
    this.listeners.bind( this.source,
                         this.listener );
  }

  public final Column[] getColumns()
  {
    // Fixed columns win; otherwise the first table's columns are used, but only while the source
    // is active and editable and the list is not empty, and an empty array is returned in every
    // other case.
    if (this.columns != null)
    {
      return this.columns;
    }
    List tables;
    if ((this.source.isActive() && this.source.isEditable())
        && ( tables = (List) this.source.getValue() ).size() > 0)
    {
      return ( (Table) tables.get( 0 ) ).getColumns();
    }
    else
    {
      return new Column[ 0 ];
    }
  }

  public final Object getValue( int row, Column column )
  {
    return this.childAt( row ).getValue( column );
  }

  public final boolean setValue( int row, Column column, Object value )
  {
    return this.childAt( row ).setValue( column,
                                         value );
  }

  private ValueTable childAt( int row )
  {
    // Example with tables of 3 and 5 rows: row 4 is not below 3, so remaining becomes 1, which is
    // below 5, giving row 1 of the second table.
    int remaining = row;
    for (Table table : (List<Table>) this.source.getValue())
    {
      if (remaining < table.getRowCount())
      {
        return new IndexedRow( table,
                               remaining );
      }
      remaining -= table.getRowCount();
    }

    // A row at or past the total row count, or any row when the list is empty, ends here.
    throw new IndexOutOfBoundsException( new StringBuffer().append( row ).append( " < " ).append( this.getRowCount() ).toString() );
  }

  public final int getRowCount()
  {
    int count = 0;
    for (Table table : (List<Table>) this.source.getValue())
    {
      count += table.getRowCount();
    }

    return count;
  }

  public final ErrorList getState()
  {
    List tables = (List) this.source.getValue();
    // The list must hold at least one table, since the first table's state is the starting value;
    // each later state is merged in, in list order.
    ErrorList state = ( (Table) tables.get( 0 ) ).getState();
    int i = 1;
    while (i < tables.size())
    {
      state = state.merge( ( (Table) tables.get( i++ ) ).getState() );
    }

    return state;
  }

  public final boolean isEditable()
  {
    return ((this.source.isEditable() && AggregateOperation.allEnabled( (Collection) this.source.getValue() )) ? true
            : false);
  }

  public final boolean isVisible()
  {
    return this.listeners.isVisible();
  }

  public final void attach( Refreshable3 callback )
  {
    this.listeners.attach( callback );
  }

  public final boolean isActive()
  {
    return this.listeners.isActive();
  }

  public final void detach( Refreshable3 callback )
  {
    this.listeners.detach( callback );
  }

  /**
   * The source and the listener holder are the two children.
   */
  public final Object[] getChildren()
  {
    return new Object[]{
      this.source, this.listeners
    };
  }

  public final String getDescription()
  {
    return null;
  }

}
