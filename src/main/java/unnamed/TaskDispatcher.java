package unnamed;

import java.awt.EventQueue;

/**
 * Takes the changes a subscriber sends: each dispatch hands the recorder the settings to write.
 * Its static form carries a task from the connection's thread over to the event thread, where
 * the published values are changed, as one transaction.
 */
public interface TaskDispatcher {

    /** Records the changes to send into the recorder. */
    void dispatch(ChangeRecorder recorder);

    /** Runs the task as one transaction on the event thread: now when called there, else later. */
    static void dispatch(Runnable task) {
        if (EventQueue.isDispatchThread()) {
            TransactionManager.runInTransaction(task);
        } else {
            TransactionManager.invokeLater(task);
        }
    }
}
