package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs submitted tasks one after another on a single background daemon thread, off the
 * event-dispatch thread, so slow work such as name resolution never blocks the screen.
 */
final class BackgroundExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonFactory());

    BackgroundExecutor() {
    }

    /** Queues the task behind those already submitted. */
    final void submit(Runnable task) {
        executor.execute(task);
    }

    /** Makes the worker a daemon, so a pending task never keeps the program from exiting. */
    private static final class DaemonFactory implements ThreadFactory {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BackgroundExecutor");
            thread.setDaemon(true);
            return thread;
        }
    }
}
