/*
 * Yes/no prompt that showRedirectError queues. It shows the error text over the main frame under
 * the redirect title and passes the chosen fallback topic back into showManualTopic, which hands
 * it to the display thread.
 */
package portal.help;

import javax.swing.JOptionPane;

import unnamed.Messages;

/**
 * Runs on the event thread. A yes answer opens the suggested fallback topic.
 */
final class RedirectErrorDialog implements Runnable {
    private String message;
    private String topicId;
    private HtmlHelpSubsystem helpSystem;

    /**
     * Arguments are the subsystem, the message text and the fallback topic id, in that order.
     */
    RedirectErrorDialog(HtmlHelpSubsystem paramHtmlHelpSubsystem, String paramString1, String paramString2) {
        this.helpSystem = paramHtmlHelpSubsystem;
        this.message = paramString1;
        this.topicId = paramString2;
    }

    public final void run() {
        int choice;
        // Any answer other than yes, including closing the dialog, leaves the help display
        // unchanged.
        if ((choice = JOptionPane.showConfirmDialog(this.helpSystem._mainFrame, this.message, Messages.helpRedirectTitle.format(new String[0]), JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
            this.helpSystem.showManualTopic(this.topicId);
        }
    }

}
