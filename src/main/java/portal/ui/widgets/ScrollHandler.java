/*
 * Calls refresh on the owning selection indicator panel for every adjustment event of the scroll
 * bar it listens to.
 */
package portal.ui.widgets;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollHandler implements AdjustmentListener {

    ScrollHandler(final SelectionIndicatorPanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void adjustmentValueChanged(final AdjustmentEvent event) {
        owner.refresh();
    }

    private SelectionIndicatorPanel owner;
}
