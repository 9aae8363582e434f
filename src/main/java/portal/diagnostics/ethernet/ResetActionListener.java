/*
 * Handles reset clicks for a MacTablePanel by refreshing its data view and showing its content.
 */
package portal.diagnostics.ethernet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.PublisherRegistry;

final class ResetActionListener implements ActionListener {
    private MacTablePanel owner;

    ResetActionListener(MacTablePanel macTablePanelDispatcher) {
        this.owner = macTablePanelDispatcher;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        // Without a data view the click does nothing, and the content stays hidden.
        if (this.owner.dataView != null) {
            PublisherRegistry.refreshOne(this.owner.dataView);
            this.owner.setContentVisible(true);
        }
    }
}
