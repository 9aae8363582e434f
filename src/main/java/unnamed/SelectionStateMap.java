/*
 * Keeps a map from ContextId to a string in a published value and rewrites it as business events
 * arrive. Each notify method copies the current map, edits the copy and publishes it with matches,
 * so the stored map is never changed in place. changeNotifier is bound to the map property, and
 * its state, activity, editability and listeners are exposed as this object's own, while
 * visibility is always false. Instances come only from create, which builds the map property for a
 * scope's terminal context.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

public final class SelectionStateMap
  implements BusinessEventListener
{
  private SelectionStateMap(ValueSource2 valuesource2)
  {
    changeNotifier = new PublishedValue();
    mapProperty = valuesource2;
    changeNotifier.bindArray(new Observable[] {
      mapProperty
    }, new ConfirmAction(this));
  }

  public final void notifyChange(ContextId contextid, ContextId contextid1, ContextId contextid2)
  {
    Map map = (Map)mapProperty.getValue();
    java.util.HashMap hashmap = new HashMap(map);
    // For a ring id, its entry is simply cleared. Otherwise the first id takes the second's entry,
    // and the second and third are cleared. Example: {B="x"} with (A, B, C) gives {A="x", B="",
    // C=""}; if the first and second ids are equal, the entry ends up empty.
    if(contextid.isRing()) {
      hashmap.put(contextid, "");
    } else {
      hashmap.put(contextid, hashmap.get(contextid1));
      hashmap.put(contextid1, "");
      hashmap.put(contextid2, "");
    }
    mapProperty.matches(hashmap);
  }

  public final void notifyUpdate(ContextId contextid, ContextId contextid1, ContextId contextid2, ContextId contextid3)
  {
    Map map = (Map)mapProperty.getValue();
    java.util.HashMap hashmap = new HashMap(map);
    // The first id is always cleared. For a non-ring id, its old value moves to the second id,
    // read from the original map so the clear does not lose it. Example: {A="x"} with (A, B) gives
    // {A="", B="x"}. The third and fourth ids are not used.
    hashmap.put(contextid, "");
    if(!contextid.isRing())
      hashmap.put(contextid1, map.get(contextid));
    mapProperty.matches(hashmap);
  }

  /**
   * Removals leave the map unchanged.
   */
  public final void notifyRemove(ContextId contextid)
  {
  }

  public static BusinessEventListener create(Scope scope)
  {
    // The map property is built for the terminal context, using the shared string codec and
    // ScopeKey tag.
    ValueSource2 valuesource2 = ActionHandler6.create(scope.withFramework(ContextId.terminal), valueFactory, nullValueTag);
    return new SelectionStateMap(valuesource2);
  }

  private static final Evaluator3 valueFactory = new StringFieldCodec();
  private static final ScopeKey nullValueTag = new ScopeKey();
  private final ValueSource2 mapProperty;
  final PublishedValue changeNotifier;


  public final ErrorList getState()
  {
    return changeNotifier.getState();
  }

  public final boolean isActive()
  {
    return changeNotifier.isActive();
  }

  public final boolean isEditable()
  {
    return changeNotifier.isEditable();
  }

  public final boolean isVisible()
  {
    // Always reports hidden, whatever changeNotifier says.
    return false;
  }

  public final void attach(Refreshable3 refreshable3)
  {
    changeNotifier.attach(refreshable3);
  }

  public final void detach(Refreshable3 refreshable3)
  {
    changeNotifier.detach(refreshable3);
  }


}
