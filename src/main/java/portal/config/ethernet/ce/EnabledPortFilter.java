/*
 * Filters pairs of a port row table and an option: any option other than speedDuplexOption passes,
 * while speedDuplexOption is rejected for a DPP channel row or an enabled port, and kept when the
 * row table is null.
 */
package portal.config.ethernet.ce;

import portal.publishers.ValueTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.Slot;

final class EnabledPortFilter implements ObjectFilter {
   EnabledPortFilter(EthernetConfigPanel2 panel) {
   }

   public final boolean applies(Object value) {
      Pair pair;
      ValueTable table = (ValueTable)(pair = (Pair)value)._x;
      if (!EthernetConfigPanel2.speedDuplexOption.equals(pair._y)) {
         return true;
      } else {
         return table != null && (((Slot)table.getValue(PortTables.PORT_COLUMN)).isDppChannelKind() || (Boolean)table.getValue(PortTables.ENABLED_COLUMN)) ? false : true;
      }
   }
}
