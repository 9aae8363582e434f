/*
 * Keeps rows whose slot is a port or channel and whose state is anything other than
 * SlotState.ABSENT; the SLOT value must be a Slot.
 */
package portal.config.ethernet.ce;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.Slot;

import syviza.definition.SlotState;

final class CePrimaryFeatureFilter implements TableFilter {
   public final boolean applies(ValueTable table) {
      return ((Slot)table.getValue(CePortColumns.SLOT)).isPortOrChannel() && table.getValue(CePortColumns.STATE) != SlotState.ABSENT;
   }
}
