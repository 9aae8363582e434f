package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;

/**
 * Shows the rows of one terminal table for editing, one row selected at a time. Reloading
 * (ReloadAction) reads the table again and, when a row is selected, queues that row's values to be
 * put back through the scope's context.
 */
final class RowEditorPanel {
    /** The scope of the terminal the rows belong to. */
    final Scope connection;

    /** The rows being edited; reset reads them again and drops the edits. */
    final PublishedTable3 updater;

    final RowSelection selection;

    private final RefreshingTable model;

    private final JTable table;

    private final JPanel panel = new JPanel(new BorderLayout());

    RowEditorPanel(final Scope connection, final PublishedTable3 rows) {
        this.connection = connection;
        this.updater = rows;
        this.model = new RefreshingTable(rows, rows.getColumns());
        this.table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.selection = new RowSelection(table);
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        model.attach();
    }

    final JComponent getComponent() {
        return panel;
    }

    /** The selected row's values, or null when the selection lies past the rows held now. */
    private RowMap getSelectedRow() {
        final int index = selection.getIndex();
        if (index < 0 || index >= updater.getRowCount()) {
            return null;
        }
        return RowMap.getRow(updater, index);
    }

    static RowMap access$2900(final RowEditorPanel panel) {
        return panel.getSelectedRow();
    }

    /** The single row selected in the table, if any. */
    static final class RowSelection {
        private final JTable table;

        RowSelection(final JTable table) {
            this.table = table;
        }

        final boolean hasSelection() {
            return table.getSelectedRowCount() == 1;
        }

        final int getIndex() {
            return table.getSelectedRow();
        }
    }
}
