package unnamed;

import java.awt.Component;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

/**
 * Redraws a circuit table view when an interval of the view it is attached to is added, changed
 * or removed.
 */
final class CircuitViewListener implements ResultListener {
    private final CircuitTableView owner;

    CircuitViewListener(CircuitTableView owner) {
        this.owner = owner;
    }

    public final void accept(Interval interval) {
        Component view = owner.getComponent();
        view.invalidate();
        view.repaint();
    }
}
