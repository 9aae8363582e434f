/*
 * Handles the plus button of a progress panel: each press adds the step value held in valueSource
 * to the current value in enabledSource and stores the sum back there.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.IntHolder;

final class IncrementListener implements ActionListener {

    IncrementListener(final ProgressPanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void actionPerformed(final ActionEvent action) {
        owner.enabledSource.setValue(
                ((IntHolder) owner.enabledSource.getValue()).add(
                        (IntHolder) owner.valueSource.getValue()));
    }

    private ProgressPanel owner;
}
