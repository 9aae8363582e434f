package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Closes the circuit names dialog without reading the table, so the names passed in are kept.
 */
final class CircuitCancelListener implements ActionListener {
    private JDialog dialog;

    CircuitCancelListener(JDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.dispose();
    }
}
