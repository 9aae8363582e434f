/*
 * On run, calls wiggle on every syncable in the list, then refreshes once.
 */
package portal.publishers;

import java.util.Iterator;
import java.util.List;

import unnamed.Refreshable3;

/**
 * Wiggles all the syncables and then refreshes.
 */
final class TableRunnable implements Runnable {
    private List syncables;
    private Refreshable3 refreshable;
    TableRunnable(List list, Refreshable3 m) {
        syncables = list;
        refreshable = m;
    }
    public final void run() {
        Syncable g;
        // The update clause fetches and wiggles each element; the loop body is empty.
        for (Iterator iter = syncables.iterator(); iter.hasNext(); (g = (Syncable)iter.next()).wiggle()){
            ;
        }
        refreshable.getSources();
    }
}
