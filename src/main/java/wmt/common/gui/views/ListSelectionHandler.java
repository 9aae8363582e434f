package wmt.common.gui.views;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards list selection changes to the owning {@link ReportListPanel} once the selection has settled.
 */
final class ListSelectionHandler implements ListSelectionListener {
    private ReportListPanel owner;

    private ListSelectionHandler(ReportListPanel owner, byte marker) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        // Ignores intermediate events while the user drags, so the owner sees each settled
        // selection only once.
        if (event.getValueIsAdjusting()) return;
        ReportListPanel.selectionChanged(owner, event);
        this.owner.updateControls();
    }

    ListSelectionHandler(ReportListPanel owner) {
        this(owner, (byte) 0);
    }
}
