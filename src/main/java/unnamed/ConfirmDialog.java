package unnamed;

import java.awt.Frame;

/**
 * Custom dialog box that communicates the status to the user when changes
 * are being sent to the terminal.
 *
 */
public abstract class ConfirmDialog extends MessageDialog {
    /**
     * While true, close requests are ignored so the user cannot dismiss the dialog before sending.
     */
    private boolean suppressClose = false;

    /**
     * Constructs a new dialog that is displayed as a child of
     * the specified parentFrame
     *
     * @param parentFrame The Frame that will be the 'parent' of this dialog
     */
    public ConfirmDialog(Frame parentFrame) {
        super(parentFrame, LocalizedText.sendPadded.join(new String[0]), 1);
        this.initialize();
    }

    /**
     * Updates the dialog box's 'busy' state to reflect original, result message text
     * and detailed messages related to one or more application/terminal exceptions,
     * and cancels the lock on autoclosing
     *
     * @param resultText The text to place on top, describing the resultDetails
     * @param resultDetails Verbose details about the resultText
     *
     */
    public final void configure(String resultText, String[] resultDetails) {
        // Switches to the result state and lifts the close lock so OK or the window control can
        // dismiss it.
        this.setMessage(resultText);
        this.suppressClose = false;
        this.setType(2);
        this.setButton("OK", 'O');
        this.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        this.setDetails(resultDetails);
        this.setDetailsVisible(true);
    }

    /**
     * Initilaizes the dialog box to the original starting state when the GUI is ready to
     * actually send changes to the termimal
     */
    public final void initialize() {
        // Re-arms the close lock; this is also called from the constructor, so every new dialog
        // starts locked.
        this.suppressClose = true;
        this.setMessage(LocalizedText.sendingChangesToTerminal.join(new String[0]));
        this.setDetailsVisible(false);
        this.setButton(Messages.sendLabel.join(new String[0]), 'S');
    }

    /**
     * Overrides MessageDialog's close action to block closing
     * while in the 'be-ready-to-send' state
     */
    protected final void dismiss() {
        if (!this.suppressClose) {
            super.dismiss();
        }

    }

    /**
     * The first confirm in the locked state only unlocks; onClose runs only when confirming in the
     * unlocked result state. Both paths hide the dialog.
     */
    public final synchronized void onConfirm() {
        if (this.suppressClose) {
            this.suppressClose = false;
        } else {
            this.onClose();
        }

        this.hide();
    }

    /**
     * Receipient of the event when the dialog box is closed
     */
    public abstract void onClose();
}
