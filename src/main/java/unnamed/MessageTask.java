package unnamed;

import javax.swing.JOptionPane;

/**
 * Shows the pending message that the terminal published over the controller's frame; run on the
 * Swing event thread.
 */
final class MessageTask implements Runnable {

    private final WindowController2 controller;

    private final String message;

    MessageTask(WindowController2 controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    public final void run() {
        JOptionPane.showMessageDialog(controller.frame, message, controller.frame.getTitle(),
            JOptionPane.INFORMATION_MESSAGE);
    }
}
