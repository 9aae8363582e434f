package unnamed;

import javax.swing.SwingUtilities;

/**
 * Defers work to the Swing event thread: a dispatched task runs after the events already queued,
 * never inline.
 */
public final class Dispatcher {

    private Dispatcher() {
    }

    public static void dispatch(Runnable task) {
        SwingUtilities.invokeLater(task);
    }
}
