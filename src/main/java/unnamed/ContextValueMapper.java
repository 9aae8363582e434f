/*
 * Declares the mapping's keys and slots sources as the inputs of a mapped value. It resolves a
 * CircuitKey by choosing its slot definition from the current slot list and passing key, mapping
 * and definition to ConnectionGroups.makeValue.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import portal.publishers.ValueSource2;

final class ContextValueMapper implements ItemSource2 {
   public final Collection getItems(Mapping context) {
      return Arrays.asList(new ValueSource2[]{context.getKeysSource(), context.getSlotsSource()});
   }

   public final Object resolve(Object obj, Mapping context) {
      CircuitKey key = (CircuitKey)obj;
      List excessSlots = (List)context.getSlotsSource().getValue();
      SlotDefinition slotDef = SlotDefinition.getFor(key, excessSlots);
      return ConnectableIndex.makeValue(key, context, slotDef);
   }
}
