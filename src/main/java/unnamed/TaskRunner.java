/*
 * Runnable that runs the handler's read loop on whatever thread executes it.
 */
package unnamed;

final class TaskRunner implements Runnable {

    private ConnectionHandler target;

    TaskRunner(ConnectionHandler sourceValue) {
        target = sourceValue;
    }

    public final void run() {
        target.readLoop();
    }
}
