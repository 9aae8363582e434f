package unnamed;

import javax.swing.JOptionPane;

/**
 * Hears the result of writing a user's new password from the SNMP user panel: a failed write is
 * reported in an error dialog over the panel with the result code; a successful one needs nothing.
 */
final class PasswordChangeHandler implements PortEventListener {
    private final SnmpUserPanel panel;

    PasswordChangeHandler(SnmpUserPanel panel) {
        this.panel = panel;
    }

    public final void onEvent(ResultEvent event) {
        if (event.getCode() == 0)
            return;
        JOptionPane.showMessageDialog(panel.getPanel(),
            LocalizedText.password.join(new String[0]) + " (" + event.getCode() + ")",
            LocalizedText.errorTitle.join(new String[0]), JOptionPane.ERROR_MESSAGE);
    }
}
