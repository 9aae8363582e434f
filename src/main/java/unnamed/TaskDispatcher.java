package unnamed;

import java.awt.EventQueue;

/**
 * Carries a task from the connection's thread over to the event thread, where the published
 * values are changed, as one transaction.
 */
public interface TaskDispatcher {

    /** Runs the task as one transaction on the event thread: now when called there, else later. */
    static void dispatch(Runnable task) {
        if (EventQueue.isDispatchThread()) {
            TransactionManager.runInTransaction(task);
        } else {
            TransactionManager.invokeLater(task);
        }
    }
}
