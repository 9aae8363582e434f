/*
 * Action listener that closes a PartnerTypeDialog on any action event: it hides the dialog and
 * then disposes it, which frees its native window resources.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
    private PartnerTypeDialog dialog;

    CloseActionListener(PartnerTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.hide();
        this.dialog.dispose();
    }
}
