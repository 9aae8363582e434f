/*
 * Builds a HashMap from a table, keyed by each row's value in the key column and holding that
 * row's value in the value column. The table is read at each evaluation, and the operand array is
 * ignored.
 */
package portal.publishers;

import java.util.HashMap;

final class ColumnMapFunction implements Evaluator2 {
  ColumnMapFunction(Table table, BracketedCell keyColumn, Column valueColumn) {
    this.table = table;
    this.keyColumn = keyColumn;
    this.valueColumn = valueColumn;
  }

  public Object evaluate(ValueSource2[] opvals) {
    HashMap values = new HashMap();

    for (int i = 0; i < this.table.getRowCount(); ++i) {
      // With duplicate keys, the later row overwrites the earlier one.
      values.put(this.table.getValue(i, this.keyColumn), this.table.getValue(i, this.valueColumn));
    }

    return values;
  }

  private Table table;
  private BracketedCell keyColumn;
  private Column valueColumn;
}
