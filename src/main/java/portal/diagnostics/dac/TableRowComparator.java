/*
 * Row filter whose pair test treats two rows as matching when their instance values are equal. Its
 * single-row test rejects every row, and isEmpty always reports true.
 */
package portal.diagnostics.dac;

import portal.publishers.RowMap;

import unnamed.PortalFilter2;
import unnamed.DottedValue;

final class TableRowComparator
  implements PortalFilter2
{
  private DacDiagnosticsView.TribDiagTable table;
  
  TableRowComparator(DacDiagnosticsPanel panel, DacDiagnosticsView.TribDiagTable table)
  {
    this.table = table;
  }
  
  public boolean isEmpty()
  {
    return true;
  }
  
  public boolean accepts(RowMap row)
  {
    return false;
  }
  
  public boolean accepts(RowMap rowA, RowMap rowB)
  {
    return ((DottedValue)rowA.get(this.table.instance())).equals(rowB.get(this.table.instance()));
  }
}
