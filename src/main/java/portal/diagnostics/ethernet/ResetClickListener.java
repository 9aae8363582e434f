/*
 * Handles a reset click: writes 1 to the owner's source, resets its state and flags the reset,
 * then shows the busy text, disables the button and refreshes the listener.
 */
package portal.diagnostics.ethernet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.LocalizedText;

final class ResetClickListener implements ActionListener {
    private ResetButtonPanel owner;

    ResetClickListener(ResetButtonPanel resetButtonPanel) {
        this.owner = resetButtonPanel;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.source.matches(new IntHolder((double) 1));
        this.owner.state.reset();
        this.owner.resetDone = true;
        this.owner.button.setText(LocalizedText.reloadSoftware.join());
        this.owner.button.setEnabled(false);
        this.owner.listener.refresh();
    }
}
