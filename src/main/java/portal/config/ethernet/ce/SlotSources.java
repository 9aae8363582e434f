package portal.config.ethernet.ce;

import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.MibDefinitions;

/**
 * The port data of one slot: its row, and the slot value that row holds.
 */
public final class SlotSources {
   private SlotSources() {
   }

   public static ValueTable forSlot(Scope scope, Slot slot) {
      return PortConfigFactory2.getPortDataRow(scope, slot);
   }

   public static ValueSource2 slotValue(Scope scope, Slot slot) {
      return new PublishedTableScalar(forSlot(scope, slot), MibDefinitions.slotValue);
   }
}
