/*
 * Lets the PRBS enable cell pass only when the row's prbsEnableEnabled value is true; every other
 * column passes unchanged.
 */
package portal.diagnostics.dac;

import portal.publishers.ValueTable;

import unnamed.Pair;
import unnamed.ObjectFilter;

final class PrbsEnableFilter
  implements ObjectFilter
{
  private DacDiagnosticsView.TribDiagTable table;
  
  PrbsEnableFilter(DacDiagnosticsPanel panel, DacDiagnosticsView.TribDiagTable table)
  {
    this.table = table;
  }
  
  public boolean applies(Object object)
  {
    Pair pair = (Pair)object;
    if (this.table.prbsEnable().equals(pair._y)) {
      // pair._x is the row's ValueTable and pair._y the column under test.
      return ((Boolean)((ValueTable)pair._x).getValue(this.table.prbsEnableEnabled())).booleanValue();
    }
    return true;
  }
}
