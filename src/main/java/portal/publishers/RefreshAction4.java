/*
 * As a refresh callback, it passes each call on to CompositeTable2.refresh for its owner. The
 * static helpers adapt a table to an Iterable and swap two cells of a row.
 */
package portal.publishers;

import unnamed.Refreshable3;
import unnamed.TransactionManager;
import syviza.definition.ObjectDef;

public class RefreshAction4 implements Refreshable3
{
  private CompositeTable2 owner;

  RefreshAction4( CompositeTable2 owner )
  {
    this.owner = owner;
  }

  public final void getSources()
  {
    CompositeTable2.refresh( this.owner );
  }

  public RefreshAction4()
  {
  }

  public static Iterable create( Table table )
  {
    return new IterableAdapter( table );
  }

  /**
   * The column's value is read before it is overwritten, so it can be written into the
   * definition's cell. The ending of the transaction is in finally, so it ends even if a setValue
   * throws.
   */
  public static void swapValues( ValueTable row, Column column, ObjectDef definition )
  {
    TransactionManager.beginTransaction();

    try
    {
      Object previous = row.getValue( column );
      row.setValue( column,
                    row.getValue( definition ) );
      row.setValue( definition,
                    previous );
    }
    finally
    {
      TransactionManager.endTransaction();
    }

  }
}
