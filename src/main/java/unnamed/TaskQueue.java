package unnamed;

/**
 * One queue of background tasks, run one after another on a single daemon thread that starts with
 * the first task.
 */
final class TaskQueue {
    private static TaskQueueRunner runner;

    private TaskQueue() {
    }

    static synchronized void submit(Runnable task) {
        if (runner == null) {
            runner = new TaskQueueRunner();
            Thread thread = new Thread(runner, "TaskQueue");
            thread.setDaemon(true);
            thread.start();
        }
        runner.enqueue(task);
    }
}
