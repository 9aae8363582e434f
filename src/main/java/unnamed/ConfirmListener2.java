package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accepts the SNMP user dialog: the entries are marked accepted and the dialog closes, so the
 * caller reads the result.
 */
final class ConfirmListener2 implements ActionListener {
    private SnmpUserDialog dialog;

    ConfirmListener2(SnmpUserDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        dialog.accepted = true;
        dialog.dispose();
    }
}
