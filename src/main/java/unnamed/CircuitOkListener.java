package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * OK button of the circuit names dialog: stops the edit in progress, then reads the names into
 * result[0] and closes the dialog once the stopped edit has reached the table.
 */
final class CircuitOkListener implements ActionListener {
    final CircuitEditPanel panel;
    final CircuitNames[] result;
    final JDialog dialog;

    CircuitOkListener(CircuitEditPanel panel, CircuitNames[] result, JDialog dialog) {
        this.panel = panel;
        this.result = result;
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.panel.stopEditing();
        SwingUtilities.invokeLater(new DisposeTask(this));
    }
}
