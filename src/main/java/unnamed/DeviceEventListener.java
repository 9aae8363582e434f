package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import portal.publishers.CombinedTable;

/**
 * Handles the permissions button of a user row: asks for the user's level, keeping the row's
 * crypto flag, and publishes the new level for the row once the table has finished editing.
 */
final class DeviceEventListener implements Handler {

    /** The level bits of a user level; the bits above them are flags such as crypto. */
    private static final int LEVEL_MASK = 0x0F;

    private final SnmpUserPanel panel;

    final CombinedTable publisher;

    DeviceEventListener(SnmpUserPanel panel, CombinedTable rows) {
        this.panel = panel;
        this.publisher = rows;
    }

    public final void handle(TableCellRef ref) {
        int level = ((Integer) publisher.getValue(ref.getRow(), SnmpUserPanel.enabledFlag)).intValue();
        // The choices are in level order: read only, engineer, admin.
        Object[] choices = {
            LocalizedText.readOnly.join(), ConfigText.engineer.join(), ConfigText.admin.join()
        };
        int current = level & LEVEL_MASK;
        Object chosen = JOptionPane.showInputDialog(panel.getPanel(), LocalizedText.permissions.join(),
            LocalizedText.permissions.join(), JOptionPane.PLAIN_MESSAGE, null, choices,
            current < choices.length ? choices[current] : null);
        if (chosen == null) {
            return;
        }
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].equals(chosen)) {
                SwingUtilities.invokeLater(new DeferredNotification(this, ref,
                    ValueHolder3.boxInt((level & ~LEVEL_MASK) | i)));
                return;
            }
        }
    }
}
