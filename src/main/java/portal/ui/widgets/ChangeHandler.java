/*
 * Forwards every change event from the model it listens to into the owning time panel's
 * refreshFromModel, whatever the event carries.
 */
package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeHandler implements ChangeListener {

    ChangeHandler(final TimePanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void stateChanged(final ChangeEvent event) {
        owner.refreshFromModel();
    }

    private TimePanel owner;
}
