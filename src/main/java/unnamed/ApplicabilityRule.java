/*
 * Filters table rows, accepting a row only when the Slot built from its instance-column key is a
 * port.
 */
package unnamed;

import portal.publishers.Table;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

final class ApplicabilityRule implements TableFilter
{
  public final boolean applies(ValueTable table)
  {
    return Slot.fromKey((DottedValue) table.getValue(Table.instanceColumn)).isPort();
  }
}
