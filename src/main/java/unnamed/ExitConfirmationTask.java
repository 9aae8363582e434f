/*
 * Shows an OK/Cancel warning built from the owner's name over the main frame; OK calls getSources
 * on the owner's data.
 */
package unnamed;

import javax.swing.JOptionPane;

final class ExitConfirmationTask implements Runnable {
    private RunnableAdapter context;

    ExitConfirmationTask(RunnableAdapter prompt) {
        this.context = prompt;
    }

    public final void run() {
        Object message = GuiManager.wrapIfLarge(TextFormat.toMessage(this.context.owner.name));
        int result = JOptionPane.showOptionDialog(this.context.owner.owner.frame, message, LocalizedText.warning.join(new String[0]), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
        int choice;
        // Any result but OK_OPTION, including closing the dialog, gives 0 and exits the JVM with
        // status 0.
        if ((choice = result == JOptionPane.OK_OPTION ? 1 : 0) != 0) {
            this.context.owner.data.getSources();
        } else {
            System.exit(0);
        }
    }
}
