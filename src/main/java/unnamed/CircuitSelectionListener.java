package unnamed;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the circuit search panel's selection: when the selected row of the results settles, the
 * circuit name in its first column becomes the panel's list value; with no row selected the value
 * is emptied.
 */
final class CircuitSelectionListener implements ListSelectionListener {
    private final FilterPanel owner;

    CircuitSelectionListener(FilterPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        if (event.getValueIsAdjusting())
            return;
        JTable table = owner.table.getTable();
        int row = table.getSelectedRow();
        owner.listValue.matches(row < 0 ? "" : String.valueOf(table.getValueAt(row, 0)));
    }
}
