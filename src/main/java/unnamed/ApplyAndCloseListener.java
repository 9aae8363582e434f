package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the password dialog: marks the dialog confirmed and closes it.
 */
final class ApplyAndCloseListener implements ActionListener {
    private final PasswordDialog2 dialog;

    ApplyAndCloseListener(PasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        dialog.confirmed = true;
        dialog.dispose();
    }
}
