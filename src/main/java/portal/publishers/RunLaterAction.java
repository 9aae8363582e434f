/*
 * Refresh action that runs its task inside a TransactionManager transaction each time getSources
 * is called.
 */
package portal.publishers;

import unnamed.Refreshable3;
import unnamed.TransactionManager;

/**
 * Runs a task through the transaction manager
 */
final class RunLaterAction
    implements Refreshable3
{
    private Runnable task;
    
    
    RunLaterAction(FunctionPublisher table, Runnable task) {
        this.task = task;
    }
    
    
    public final void getSources() {
        TransactionManager.runInTransaction(this.task);
    }
    

}
