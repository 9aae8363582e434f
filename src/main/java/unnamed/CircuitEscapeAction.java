package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

/**
 * Escape key action of the circuit names dialog: closes it like Cancel.
 */
final class CircuitEscapeAction extends AbstractAction {
    private JDialog dialog;

    CircuitEscapeAction(JDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.dispose();
    }
}
