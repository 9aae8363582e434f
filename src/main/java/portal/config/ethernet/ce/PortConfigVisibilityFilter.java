/*
 * Decides whether a column is shown for one port row, given a pair of the row table and the
 * column. Checks run in order, so for a present row the plain-port loopback rule and the
 * protected-slot list win over the column-specific rules below.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;

import portal.publishers.Column;
import portal.publishers.ValueTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.Slot;

import syviza.definition.MibDefinitions;
import syviza.definition.ProtectionKind;
import syviza.definition.VariantAO;

final class PortConfigVisibilityFilter implements ObjectFilter {
   PortConfigVisibilityFilter(EthernetConfigPanel2 panel) {
   }

   public final boolean applies(Object value) {
      Pair pair;
      ValueTable table = (ValueTable)(pair = (Pair)value)._x;
      Column column = (Column)pair._y;
      Slot slot = (Slot)table.getValue(PortTables.PORT_COLUMN);
      if (pair._x != null) {
         // A plain port without protection hides its loopback column.
         if (slot.isPlainPort() && column.equals(MibDefinitions.IF_LOOPBACK) && ProtectionKind.NONE.equals(table.getValue(PortTables.PROTECTION_COLUMN))) {
            return false;
         }

         // For a row whose protected-slot flag is true, only the port, security level, protection,
         // falseOption, RIP mode and loopback columns are shown.
         if ((Boolean)((ValueTable)pair._x).getValue(PortTables.PROTECTED_SLOT.isProtectedPort())) {
            return Arrays.asList(new Column[]{PortTables.PORT_COLUMN, MibDefinitions.SECURITY_LEVEL, PortTables.PROTECTION_COLUMN, EthernetConfigPanel2.falseOption, MibDefinitions.RIP_MODE, MibDefinitions.IF_LOOPBACK}).contains(column);
         }
      }

      if (MibDefinitions.SAVE_CONFIG_FILE.equals(column)) {
         // The save-config column shows on a DPP channel unless its trueOption value is TRUE, and
         // otherwise shows only on rows that are not ports.
         if (slot.isDppChannelKind()) {
            return table.getValue(EthernetConfigPanel2.trueOption) != VariantAO.TRUE;
         } else {
            return !slot.isPort();
         }
      } else if (MibDefinitions.RX_FILTER_CENTER_FREQ.equals(column)) {
         return (VariantAO)table.getValue(EthernetConfigPanel2.trueOption) == VariantAO.TRUE;
      } else if (MibDefinitions.IF_LOOPBACK.equals(column)) {
         return slot.isPlainPort();
      } else if (!MibDefinitions.RIP_MODE.equals(column) || slot.isPlainPort()) {
         if (EthernetConfigPanel2.speedDuplexOption.equals(column) && slot.isDppChannelKind()) {
            return table.getValue(EthernetConfigPanel2.trueOption) == VariantAO.TRUE;
         } else if (slot.isPort() && !ProtectionKind.NONE.equals(table.getValue(PortTables.PROTECTION_COLUMN))) {
            return true;
         } else if (slot.isPort() || !EthernetConfigPanel2.speedDuplexOption.equals(column)) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
