/*
 * Refresh action that recomputes a FunctionPublisher each time its getSources is called.
 */
package portal.publishers;

import unnamed.Refreshable3;

/**
 * Reload action
 */
final class ReloadAction2
    implements Refreshable3 
{
    private FunctionPublisher table;
    
    ReloadAction2(FunctionPublisher t) {
        this.table = t;
    }

    
    public final void getSources() {
        this.table.recompute();
    }

}
