/*
 * Builds, on each evaluation, a new map from those entries of the published map whose
 * CircuitFilter key has the given context id, keyed instead by that filter's sub-connectable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import wmt.common.framework.ContextId;

final class ContextFilterFunction implements Evaluator2 {
  private ValueSource2 mapValue;
  private ContextId contextId;
  ContextFilterFunction(ValueSource2 publishedvalue, ContextId contextid) {
    mapValue = publishedvalue;
    contextId = contextid;
  }

  public final Object evaluate(ValueSource2[] sources) {
    HashMap hashmap = new HashMap();
    for (Iterator iterator = ( (Map) mapValue.getValue()).entrySet().
         iterator(); iterator.hasNext(); ) {
      Map.Entry entry;
      // Context ids are compared with ==, so only the same instance matches; if two filters share
      // a sub-connectable, the entry met later in iteration wins.
      if ( ( (CircuitFilter) (entry = (Map.Entry) iterator.next()).getKey()).
          getContextId() == contextId) {
        hashmap.put( ( (CircuitFilter) entry.getKey()).getSubConnectable(),
                    entry.getValue());
      }
    }

    return hashmap;
  }
}
