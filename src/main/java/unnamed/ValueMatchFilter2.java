/*
 * Accepts a table only when its uni flag, as the circuit builder reads it, equals the owning
 * circuit panel's current uni flag.
 */
package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

final class ValueMatchFilter2 implements TableFilter {
  ValueMatchFilter2(CircuitPanel panel) {
    owner = panel;
  }

  public final boolean applies(ValueTable table) {
    return CircuitBuilder.isUniFlag(table)==owner.uniFlag;
  }

  private CircuitPanel owner;
}
