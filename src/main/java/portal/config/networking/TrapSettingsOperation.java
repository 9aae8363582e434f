/*
 * Groups one value publisher per slot, each taken from the provider in that slot's framework, and
 * handles them as one sorted map from slot to value. operate reads every publisher into a new map.
 * inverse writes each map entry back to its slot's publisher.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.ConstantValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.ModelProvider;
import unnamed.Scope;
import unnamed.ValueSetOperand;

import wmt.common.framework.ContextId;

public final class TrapSettingsOperation extends ValueSetOperand {
  private final Map publishers;

  public TrapSettingsOperation(List slots, ModelProvider provider, Scope scope) {
    // The slot list is also passed to the superclass.
    super(slots);
    publishers = new HashMap();
    for (Iterator it = slots.iterator(); it.hasNext();) {
      ContextId slot = (ContextId) it.next();
      ValueSource2 value = provider.provideModel(scope.withFramework(slot));
      publishers.put(slot, value);
    }
  }

  public final PublishedValue2[] getOperands() {
    ArrayList allValues = new ArrayList(publishers.values());
    // ConstantValue.EMPTY follows the per-slot publishers, so there is one more operand than there
    // are distinct slots.
    allValues.add(ConstantValue.EMPTY);
    return (PublishedValue2[]) allValues.toArray(new PublishedValue2[0]);
  }

  public final Object operate() {
    // A TreeMap keeps the slots in key order, which requires the ContextId keys to be comparable
    // with one another.
    SortedMap model = new TreeMap();
    for (Iterator it = publishers.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      ValueSource2 source = (ValueSource2) entry.getValue();
      Object value = source.getValue();
      model.put(entry.getKey(), value);
    }
    return model;
  }

  public final void inverse(Object value) {
    SortedMap model = (SortedMap) value;
    for (Iterator it = model.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      // Entries for slots with no publisher are skipped.
      ValueSource2 source = (ValueSource2) publishers.get(entry.getKey());
      if (source != null)
        source.matches(entry.getValue());
    }
  }
}
