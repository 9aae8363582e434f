package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Escape key action of a message dialog: dismisses it as its close button does, without confirming.
 */
final class CloseAction extends AbstractAction {
    private MessageDialog dialog;

    CloseAction(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.dismiss();
    }
}
