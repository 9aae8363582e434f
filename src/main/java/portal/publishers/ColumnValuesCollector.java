/*
 * Collects one column of a table into a new list, in row order with nulls kept. The table is read
 * at each evaluation, and the operand array is ignored.
 */
package portal.publishers;

import java.util.ArrayList;

final class ColumnValuesCollector implements Evaluator2 {
  ColumnValuesCollector(Table table, Column column) {
    this.table = table;
    this.column = column;
  }

  public Object evaluate(ValueSource2[] opvals) {
    ArrayList values = new ArrayList();

    for (int i = 0; i < this.table.getRowCount(); ++i) {
      values.add(this.table.getValue(i, this.column));
    }

    return values;
  }

  private Table table;
  private Column column;
}
