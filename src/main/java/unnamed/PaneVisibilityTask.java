package unnamed;

/**
 * Run when a start-up login has finished: shows the main frame's content pane, which stayed hidden
 * while the login ran.
 */
final class PaneVisibilityTask implements Runnable {
    private final LoginCompletionCallback callback;

    PaneVisibilityTask(LoginCompletionCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        callback.window.frame.getContentPane().setVisible(true);
    }
}
