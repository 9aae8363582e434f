package unnamed;

import java.awt.Frame;
import java.util.List;

import portal.publishers.RowMap;

/**
 * Shows the dialog for a new SNMP user and hands back the row it builds (null when cancelled)
 * through the one-slot result array.
 */
final class CreateUserRunnable implements Runnable {

    private final Frame parent;

    private final List existingNames;

    private final byte[] salt;

    private final RowMap[] result;

    CreateUserRunnable(Frame parent, List existingNames, byte[] salt, RowMap[] result) {
        this.parent = parent;
        this.existingNames = existingNames;
        this.salt = salt;
        this.result = result;
    }

    public final void run() {
        SnmpUserDialog dialog = new SnmpUserDialog(parent, PasswordKind.add, existingNames, Messages.newUserTitle, salt);
        dialog.setVisible(true);
        result[0] = dialog.buildResult();
    }
}
