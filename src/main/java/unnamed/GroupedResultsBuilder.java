/*
 * Groups port mappings into sorted sets keyed by connection and wraps the result in a
 * ConnectionGroups. Each mapping is keyed by its circuit key's context, circuit type and
 * sub-connectable. Mappings that agree on all three share one TreeSet, so PortMapping needs a
 * natural ordering.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class GroupedResultsBuilder implements Evaluator2 {
   private ValueSource2 contextSource;
   private ValueSource2 valuesSource;

   GroupedResultsBuilder(ValueSource2 contextSource, ValueSource2 valuesSource) {
      this.contextSource = contextSource;
      this.valuesSource = valuesSource;
   }

   public final Object evaluate(ValueSource2[] sources) {
      Map contextMap = ConnectableIndex.makeContextMap((List)this.contextSource.getValue());
      HashMap treesByKey = new HashMap();
      Map portMappings = (Map)this.valuesSource.getValue();
      Iterator iter = portMappings.keySet().iterator();

      while(iter.hasNext()) {
         CircuitKey circuitKey = (CircuitKey)iter.next();
         ContextId frameworkContext;
         // A ring context whose sub-connectable has excess is swapped for the context found
         // through the context map.
         if((frameworkContext = circuitKey.getContextId()).isRing() && circuitKey.getSubConnectable().isEthernetTdm()) {
            frameworkContext = ConnectableIndex.getExcessContext(circuitKey.getSubConnectable(), contextMap, frameworkContext);
         }

         // When no context results, the mapping is left out of every group.
         if(frameworkContext != null) {
            ConnectionKey excessKey = new ConnectionKey(frameworkContext, circuitKey.getCircuitType(), circuitKey.getSubConnectable());
            SortedSet entries;
            // A set is created the first time its key is seen and reused afterwards.
            if((entries = (SortedSet)treesByKey.get(excessKey)) == null) {
               entries = new TreeSet();
               treesByKey.put(excessKey, entries);
            }

            entries.add((PortMapping)portMappings.get(circuitKey));
         }
      }

      return new ConnectableIndex(treesByKey);
   }
}
