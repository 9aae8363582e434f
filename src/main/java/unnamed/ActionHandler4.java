package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The refresh timer of a list request. When the refresh delay has passed, a request that is still
 * held is released and dropped, so the strategy is no longer active, and its view is refreshed,
 * which attaches it again: the list is asked for again.
 */
final class ActionHandler4 implements ActionListener {
    private final ListRequestStrategy strategy;

    ActionHandler4(ListRequestStrategy strategy) {
        this.strategy = strategy;
    }

    public final void actionPerformed(ActionEvent event) {
        if (this.strategy.pendingCall != null) {
            this.strategy.pendingCall.release();
        }
        this.strategy.pendingCall = null;
        if (this.strategy.listener != null) {
            this.strategy.listener.refresh();
        }
    }
}
