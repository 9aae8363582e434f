package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import portal.publishers.CombinedTable;

/**
 * Handles the password button of a user row: asks for the user's new password and, once the table
 * has finished editing, applies it to the user of the row and keeps it in the row.
 */
final class PollingEventListener implements Handler {
    final SnmpUserPanel owner;

    final CombinedTable publisher;

    PollingEventListener(SnmpUserPanel owner, CombinedTable rows) {
        this.owner = owner;
        this.publisher = rows;
    }

    public final void handle(TableCellRef ref) {
        JPasswordField field = new JPasswordField(20);
        int answer = JOptionPane.showConfirmDialog(owner.getPanel(), field, LocalizedText.password.join(),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        // The user is addressed by the index of its row.
        int index = ((Number) publisher.getValue(ref.getRow(), SnmpUserPanel.indexFlag)).intValue();
        SwingUtilities.invokeLater(new UpdateTask(this, field.getPassword(), new DottedValue(index), ref));
    }
}
