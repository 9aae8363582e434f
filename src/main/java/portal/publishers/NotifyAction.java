/*
 * Refreshes every observer attached to an AsyncTable by running an ActionInvoker over the observer
 * map's forEachSafe.
 */
package portal.publishers;

import unnamed.ActionInvoker;
import unnamed.Refreshable3;

/**
 * Notify observers of this publisher's change
 */
final class NotifyAction
    implements Refreshable3 
{
    private AsyncTable table;
    
    NotifyAction(AsyncTable table) {
        this.table = table;
    }
    
    
    public final void getSources() {
    	this.table.observers.forEachSafe(new ActionInvoker());
    }

    
}
