/*
 * Resolves each circuit key of a mapping to the port shown for it: the key's sub-connectable name
 * and its module's custom name, with the mapping's unit name as the id. The mapping's keys and
 * names are the inputs, so the shown ports follow both.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import portal.publishers.ValueSource2;

final class ColumnDataProvider implements ItemSource2 {
   public final Collection getItems(Mapping context) {
      return Arrays.asList(new ValueSource2[]{context.getKeysSource(), context.getNameSource()});
   }

   public final Object resolve(Object obj, Mapping context) {
      CircuitKey key = (CircuitKey)obj;
      Object name = context.getNameSource().getValue();
      return new PortInfo(key, key.getSubConnectable().getName(), key.getModule().getCustomName(), name == null ? "" : name.toString(), RankTable.valueOf(-1L), false);
   }
}
