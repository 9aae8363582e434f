/*
 * Read-only computed cell. evaluate returns true unless the row's PORT_KEYS mode is
 * EthernetPortUse.DISABLED, and assign always throws UnsupportedOperationException.
 */
package portal.config.ethernet.ce;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import unnamed.BooleanBox;

import syviza.definition.EthernetPortUse;

final class CeModeValueAccessor implements CellEvaluator {
   public final boolean assign(ValueTable table, Object value) {
      throw new UnsupportedOperationException();
   }

   public final Object evaluate(ValueTable table) {
      // The test compares by identity, so any other mode value, including null, yields true.
      return BooleanBox.of(table.getValue(CePortColumns.PORT_KEYS.mode()) != EthernetPortUse.DISABLED);
   }
}
