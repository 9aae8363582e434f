/*
 * Wraps the table the column source returns for a scope as a RowSetOperation operand.
 */
package unnamed;

final class ValueResolver implements ModelProvider 
{
  private ColumnSource rowSource;

  ValueResolver(ColumnSource rowSource) 
  {
    this.rowSource = rowSource;
  }
  
  public final portal.publishers.ValueSource2 provideModel(Scope scope) 
  {
    return RowSetOperation.ofOperand(rowSource.getTable(scope));
  }
}
