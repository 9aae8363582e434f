/*
 * Runnable that recomputes a FunctionPublisher each time it is run.
 */
package portal.publishers;

final class ReloadTask
    implements Runnable 
{
    private FunctionPublisher table;
    
    ReloadTask(FunctionPublisher table) {
        this.table = table;
    }
    
    
    public final void run() {
        this.table.recompute();
    }

}
