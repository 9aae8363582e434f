/*
 * Keeps only rows whose slot is a port, excluding those whose state is SlotState.ABSENT; channels
 * are rejected here.
 */
package portal.config.ethernet.ce;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import unnamed.Slot;

import syviza.definition.SlotState;

final class CeSecondaryFeatureFilter implements TableFilter {
   public final boolean applies(ValueTable table) {
      return ((Slot)table.getValue(CePortColumns.SLOT)).isPort() && table.getValue(CePortColumns.STATE) != SlotState.ABSENT;
   }
}
