package portal.publishers;

import unnamed.Refreshable3;

/**
 * Refresh listener that reselects the first matching row of a buffered table.
 */
public class ColumnPublisher implements Refreshable3
{
  private BufferedTable table;

  ColumnPublisher(BufferedTable table)
  {
    this.table = table;
  }

  public final void getSources()
  {
    // Runs on every refresh, so the selection always follows the current table contents.
    BufferedTable.selectFirstMatch(table);
  }

  public ColumnPublisher()
  {
  }

  /**
   * Creates a publisher that collects all cells in the specified column.
   *
   * @param source the input table
   * @param column the column
   * @return a publisher.
   */
  public static ValueSource2 publishColumn(Table source, Column column)
  {
    // Collects every cell of the column and republishes whenever the source table changes.
    return new FunctionPublisher(new ColumnValuesCollector(source, column), source);
  }

  /**
   * Publishes the specified column value of the given table.
   *
   * @param table    the input table
   * @param column   the output column
   * @param selected not used
   * @return a publisher
   */
  public static ValueSource2 publishValue(Table table, Column column, Object selected)
  {
    // Reads the first row's value; the selected argument is not passed on.
    return new FunctionPublisher(new FirstRowValue(table, null, column), table);
  }

  /**
   * Publishes the specified column value of the given table.
   *
   * @param table    the input table
   * @param column   the output column
   * @param selected not used
   * @return a publisher
   */
  public static ValueSource2 publishDefault(Table table, Column column, Object selected)
  {
    // Reads the last row's value; the selected argument is not passed on.
    return new FunctionPublisher(new LastRowValue(table, null, column), table);
  }

  /**
   * Looks up the value column in the row whose key column equals keyValue, falling back to
   * defaultValue.
   */
  public static ValueSource2 publishPair(Table source, Column value, Object defaultValue, Column key, Object keyValue)
  {
    ConditionalLookup lookup = new ConditionalLookup(source, keyValue, key, value, defaultValue);
    return new OperationScalar(lookup);
  }


}
