/*
 * Forces the column selection to the fifth column, index 4, on every row selection change, but
 * only while the table has at least one row.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Listens for ListSelectionEvents and selects the fifth column while the table has rows.
 *
 */
final class ColumnSelectionListener implements ListSelectionListener {
    ColumnSelectionListener(FilterPanel panel) {
        owner = panel;
    }

    /**
     * The event is ignored, and with zero rows the column selection is left untouched.
     */
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        if (owner.table.getRows().size() > 0)
            owner.table.getTable().setColumnSelectionInterval(4, 4);
    }

    private FilterPanel owner;
}
