/*
 * Handles the minus button of a progress panel: each press subtracts the step value held in
 * valueSource from the current value in enabledSource and stores the difference back there.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.IntHolder;

final class DecrementListener implements ActionListener {

    DecrementListener(final ProgressPanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void actionPerformed(final ActionEvent action) {
        owner.enabledSource.setValue(
                ((IntHolder) owner.enabledSource.getValue()).subtract(
                        (IntHolder) owner.valueSource.getValue()));
    }

    private ProgressPanel owner;
}
