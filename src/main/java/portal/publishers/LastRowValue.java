package portal.publishers;

/**
 * Evaluates to the chosen column of a table's last row, or to the default when the table is empty;
 * the operand array is ignored.
 */
final class LastRowValue implements Evaluator2 {
  LastRowValue(Table table, Object defaultValue, Column selectColumn) {
    this.table = table;
    this.defaultValue = defaultValue;
    this.column = selectColumn;
  }

  public Object evaluate(ValueSource2[] opvals) {
    // Example: with 4 rows, the value is read from row index 3.
    return this.table.getRowCount() == 0 ? this.defaultValue : this.table.getValue(this.table.getRowCount() - 1, this.column);
  }

  private Table table;
  private Object defaultValue;
  private Column column;
}
