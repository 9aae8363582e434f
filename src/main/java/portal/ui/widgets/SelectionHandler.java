/*
 * Calls refresh on the owning selection indicator panel whenever the selection of the list it
 * listens to changes, whatever the event details.
 */
package portal.ui.widgets;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionHandler implements ListSelectionListener {

    SelectionHandler(final SelectionIndicatorPanel owner_) {
        this.owner = owner_;
    }

    @Override
    public final void valueChanged(final ListSelectionEvent event) {
        owner.refresh();
    }

    private SelectionIndicatorPanel owner;
}
