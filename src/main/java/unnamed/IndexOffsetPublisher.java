package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

final class IndexOffsetPublisher implements CellEvaluator
{
  public final boolean assign(ValueTable table, Object value) { return false; }

  /**
   * A source value of 0 maps to type code 3; the cast fails unless the source holds an IntHolder.
   */
  public final Object evaluate(ValueTable table)
  {
    // the interface type code is the source value shifted by 3
    return InterfaceType.fromCode(((IntHolder) table.getSource().get()).intValue() + 3).getLabel();
  }
}
