/*
 * Tracks a group of registered conditions for each display item and keeps a sorted snapshot of the
 * items whose conditions are all satisfied. register adds conditions. refresh rebuilds the
 * snapshot and reports whether its contents changed, so callers refresh after registering and then
 * read getSnapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.DisplayItem;

public final class KeyedChangeTracker {
    private final Map states = new HashMap();
    private DisplayItem[] snapshot = new DisplayItem[0];

    public final DisplayItem[] getSnapshot() {
        return snapshot;
    }

    public final boolean refresh() {
        final List keys = new ArrayList();
        Iterator it = states.keySet().iterator();

        while (it.hasNext()) {
            DisplayItem key = (DisplayItem) it.next();
            if (((ConditionGroup) states.get(key)).allSatisfied()) {
                keys.add(key);
            }
        }

        // Natural ordering makes the comparison with the last snapshot independent of HashMap
        // iteration order.
        Collections.sort(keys);
        DisplayItem[] newSnapshot = (DisplayItem[]) keys.toArray(new DisplayItem[keys.size()]);
        boolean changed = !ContextValidator.sameElements(newSnapshot, snapshot);
        snapshot = newSnapshot;
        return changed;
    }

    public final void register(DisplayItem key, EventCondition condition) {
        ConditionGroup group = null;
        if (!states.containsKey(key)) {
            group = new ConditionGroup();
            states.put(key, group);
        } else {
            group = (ConditionGroup) states.get(key);
        }

        group.add(condition);
    }
}
