package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs the log-in step of the main window off the event thread: the terminal's log-in message is
 * shown to the user over the main frame and, once it is acknowledged, the task that reveals the
 * window's content runs on the event thread.
 */
final class LoginWorker extends Thread {

    private final GuiManager window;

    private final String message;

    private final Runnable onDone;

    LoginWorker(GuiManager window, String message, Runnable onDone) {
        super("Login");
        this.window = window;
        this.message = message;
        this.onDone = onDone;
    }

    public final void run() {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(window.frame, message,
                        LocalizedText.loginTitle.format(new String[0]), JOptionPane.INFORMATION_MESSAGE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        SwingUtilities.invokeLater(onDone);
    }
}
