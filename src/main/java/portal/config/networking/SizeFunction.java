/*
 * Publishes the row count of the given table as an IntHolder; arguments are ignored, and each
 * evaluation reads the count anew.
 */
package portal.config.networking;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;

final class SizeFunction implements Evaluator2
{
  private MutableTable table;

  SizeFunction(MutableTable table) {
    this.table = table;
  }

  public final Object evaluate(ValueSource2[] args) {
    return new IntHolder(table.getRowCount());
  }
}
