package portal.publishers;

/**
 * Evaluates to the chosen column of a table's first row, or to the default value while the table
 * has no rows; the operand array is ignored.
 */
final class FirstRowValue implements Evaluator2 {
  FirstRowValue(Table table, Object defaultValue, Column selectColumn) {
    this.table = table;
    this.defaultValue = defaultValue;
    this.column = selectColumn;
  }

  public Object evaluate(ValueSource2[] opvals) {
    return this.table.getRowCount() == 0 ? this.defaultValue : this.table.getValue(
      0, this.column);
  }

  private Table table;
  private Object defaultValue;
  private Column column;
}
