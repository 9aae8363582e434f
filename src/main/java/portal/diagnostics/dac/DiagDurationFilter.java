/*
 * Rejects the diagnostic-duration cell of a row whose loopback type is OFF and whose radio
 * duration is zero; every other row and column pair passes.
 */
package portal.diagnostics.dac;

import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.Pair;
import unnamed.ObjectFilter;

final class DiagDurationFilter
  implements ObjectFilter
{
  private DacDiagnosticsView.TribDiagTable table;
  
  DiagDurationFilter(DacDiagnosticsPanel panel, DacDiagnosticsView.TribDiagTable table)
  {
    this.table = table;
  }
  
  public boolean applies(Object object)
  {
    Pair pair = (Pair)object;
    // pair._x is the row's ValueTable and pair._y the column under test. Example: the duration
    // column with type OFF and radio duration 0 gives false.
    if ((this.table.diagnosticDuration().equals(pair._y)) && (DiagnosticType.OFF.equals(((ValueTable)pair._x).getValue(this.table.diagnosticType()))) && (((IntHolder)((ValueTable)pair._x).getValue(this.table.radioDiagnosticDuration())).equals(IntHolder.ZERO)))
    {
      return false;
    }
    return true;
  }
}
