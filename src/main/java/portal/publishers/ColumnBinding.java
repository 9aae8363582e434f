/*
 * Holds one column together with a value and an empty value, and answers only for that column: any
 * other column matches every candidate and reads as null, from both read and readEmpty. The static
 * create wraps the table and a RowList2 of the given column in a FunctionPublisher.
 */
package portal.publishers;

public class ColumnBinding implements RowStore
{
  private Column column;
  private Object value;
  private Object emptyValue;

  ColumnBinding( Column column,
                 Object value,
                 Object emptyValue )
  {
    this.column = column;
    this.value = value;
    this.emptyValue = emptyValue;
  }

  /**
   * For the bound column the result is candidate.equals(value), so the candidate must not be null
   * there; for any other column the answer is true whatever the candidate.
   */
  public final boolean matches( Column other,
                                Object candidate )
  {
    if (this.column.equals( other ))
    {
      return candidate.equals( this.value );
    }
    else
    {
      return true;
    }
  }

  public final Object readEmpty( Column other )
  {
    Object result;
    if (this.column.equals( other ))
    {
      result = this.emptyValue;
    }
    else
    {
      result = null;
    }

    return result;
  }

  public final Object read( Column other )
  {
    return this.column.equals( other ) ? this.value
           : null;
  }

  public ColumnBinding()
  {
  }

  /**
   * The table is wrapped in a MinimumSizeTable with size 0, and the row list goes to a
   * ListAggregator.
   */
  public static ValueSource2 create( Table table,
                                     Column column )
  {
    RowList2 rows = new RowList2( table,
                                  column );
    return new FunctionPublisher( new MinimumSizeTable( table,
                                                      0 ),
                                  new ListAggregator( rows ) );
  }
}
