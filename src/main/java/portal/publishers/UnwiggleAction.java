/*
 * Callback that refreshes first and then calls unwiggle on every syncable in the list.
 */
package portal.publishers;

import java.util.Iterator;
import java.util.List;

import unnamed.Countable;
import unnamed.Limits;
import unnamed.Refreshable3;

/**
 * Refreshes, then unwiggles all the syncables.
 */
final class UnwiggleAction implements Countable {
    private Refreshable3 refreshable;
    private List syncables;
    UnwiggleAction(Refreshable3 m, List list) {
        refreshable = m;
        syncables = list;
    }
    public final void getSources() {
        refreshable.getSources();
        Syncable g;
        // Each element is fetched in the body and unwiggled in the update clause.
        for (Iterator iter = syncables.iterator(); iter.hasNext(); g.unwiggle()){
            g = (Syncable)iter.next();
        }
    }

    /**
     * Always reports Limits.max as its count.
     */
    public final int count() {
        return Limits.max;
    }
}
