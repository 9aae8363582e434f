/*
 * Computed cell that returns the source's integer plus one (for example, 4 gives 5) and refuses
 * every assignment by returning false.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

final class IncrementingCounter implements CellEvaluator {

  public final boolean assign(ValueTable table, Object value) {
    return false;
  }

  public final Object evaluate(ValueTable table) {
    final IntHolder bi = (IntHolder)table.getSource().getValue();
    return new IntHolder(bi.intValue()+1);
  }
}
