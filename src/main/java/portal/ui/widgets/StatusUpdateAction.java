package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.EnumBase;
import unnamed.Refreshable3;

/**
 * Shows the bound status on the panel's label: its text and icon while the status has a value,
 * the disabled placeholder otherwise.
 */
final class StatusUpdateAction implements Refreshable3 {

    private final StatusLabelPanel owner;
    private final ValueSource2 status;

    StatusUpdateAction(StatusLabelPanel owner, ValueSource2 status) {
        this.owner = owner;
        this.status = status;
    }

    public final void getSources() {
        if (status.isEditable()) {
            StatusLabelPanel.showStatus(owner, (EnumBase) status.getValue());
        } else {
            StatusLabelPanel.showNoStatus(owner);
        }
    }
}
