package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Syncs a panel's selection into its values at slot 5, ignoring in-progress adjustments and
 * repeats.
 */
final class SelectionListener
    implements ListSelectionListener {

    private SelectionPanel owner;

    private SelectionListener(final SelectionPanel panel, final byte byte0) {
        owner = panel;
    }

    public final void valueChanged(final ListSelectionEvent listselectionevent) {
        if (listselectionevent.getValueIsAdjusting()) {
            return;
        }
        final int selectedIndex = SelectionPanel.selectedIndex(owner);
        // Unchanged selection exits early to avoid redundant refreshes.
        if (owner.values.get(5) == selectedIndex) {
            return;
        }
        // Index 0 clears the selection instead of being stored.
        if (selectedIndex == 0) {
            owner.clearSelection();
            return;
        } else {
            owner.values.set(5, selectedIndex);
            owner.view.refresh(false);
            return;
        }
    }

    SelectionListener(final SelectionPanel panel) {
        this(panel, (byte) 0);
    }
}
