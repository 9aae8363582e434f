/*
 * Runs the handler's onEvent with the stored result event, catching any Exception so it does not
 * leave run.
 */
package unnamed;

/**
 * Calls PortEventListener.onEvent and prints any exception's stack trace.
 */
final class ExceptionLoggingTask implements Runnable {
    private PortEventListener handler;
    private ResultEvent payload;

    /**
     * The session argument is not kept.
     */
    ExceptionLoggingTask(Session owner, PortEventListener handler, ResultEvent msg) {
        this.handler = handler;
        this.payload = msg;
    }

    public final void run() {
        try {

            this.handler.onEvent(this.payload);
            return;
        } catch (Exception e) {
            // Only Exception is caught; Errors still propagate out of run.
            e.printStackTrace();
            return;
        }

    }
}
