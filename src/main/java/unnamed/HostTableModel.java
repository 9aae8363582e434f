/*
 * Table model of discovered terminals with three columns: a has-description flag, the terminal
 * itself as status, and its description. addLater queues addRow on the event-dispatch thread,
 * which inserts unseen terminals and puts preferred hosts first and selected. copyToMatchingRows
 * and fillFromMatchingRow share descriptions between rows with the same address and fire an update
 * for each row they touch.
 */
package unnamed;

import java.awt.EventQueue;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import wmt.common.app.AddressResolver;
import wmt.common.app.TerminalInfo;
import wmt.common.app.HostUtils;

public final class HostTableModel implements TableModel {

    /**
     * NO_COLUMN is -1, the value TableModelEvent treats as all columns.
     */
    static final int DESCRIPTION = 0;
    static final int NO_COLUMN = -1;
    /**
     * Holds TerminalInfo rows and is package-visible so the static helpers can edit it; addLater
     * routes insertions through the event-dispatch thread.
     */
    final List rows = new ArrayList();
    private final List listeners = new ArrayList();
    private static final String[] columnNames;
    private static final Class[] columnClasses;

    final AddressResolver resolver = new AddressResolver();
    ListSelectionModel selectionModel;
    /**
     * Static, so resolve tasks from every model instance go through one executor.
     */
    static BackgroundExecutor dispatcher;

    static {
        // Header and class arrays are both indexed by column, so getColumnCount, getColumnName and
        // getColumnClass agree; the first header is empty.
        columnNames = new String[]{"", Messages.statusHeader.join(), LocalizedText.terminalName.join()};
        columnClasses = new Class[]{Boolean.class, String.class, String.class};
        dispatcher = new BackgroundExecutor();
    }

    public HostTableModel() {

        selectionModel = new DefaultListSelectionModel();
        // Single selection lets addRow select exactly the preferred host it places at row 0.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public final int getColumnCount() {

        return columnNames.length;
    }

    public final int getRowCount() {

        return (rows.size());
    }

    public final boolean isCellEditable(final int rowIndex, final int columnIndex) {

        return false;
    }

    public final Class getColumnClass(final int columnIndex) {
        return columnClasses[columnIndex];
    }

    public final Object getValueAt(final int rowIndex, final int columnIndex) {

        final TerminalInfo info = (TerminalInfo) rows.get(rowIndex);

        // Index -1 also returns the row's terminal; any other index outside 0 to 2 throws.
        switch (columnIndex) {

            case 1:
                return info;

            case DESCRIPTION:
                return new Boolean(info.hasDescription());

            case NO_COLUMN:
                return info;

            case 2:
                return info.getDescription();

            default:
                throw new RuntimeException("Invalid column index: " + columnIndex);

        }
    }

    public final void setValueAt(final Object value, final int rowIndex, final int columnIndex) {

    }

    public final String getColumnName(final int columnIndex) {
        return columnNames[columnIndex];
    }

    public final void addTableModelListener(final TableModelListener listener) {

        listeners.add(listener);
    }

    public final void removeTableModelListener(final TableModelListener listener) {
        listeners.remove(listener);
    }

    /**
     * Adds a new row to the device list, making sure the
     * change is done on the event-dispatcher thread.
     */
    public final void addLater(TerminalInfo bc) {

        EventQueue.invokeLater(new AddRowTask(
                this, bc));
    }

    /**
     * Determines whether two links have the same InetAddress.
     */
    private static boolean sameInetAddress(final TerminalInfo terminal1, final TerminalInfo terminal2) {

        InetAddress a1 = terminal1.getInetAddress();
        InetAddress a2 = terminal2.getInetAddress();

        // Addresses are compared by raw bytes, and a terminal without an address matches nothing,
        // not even another terminal without one.
        return a1 != null && a2 != null && Arrays.equals(a1.getAddress(), a2.getAddress());
    }

    /**
     * Fires a row event covering all columns of the given row.
     */
    private void fireRowEvent(final int rowIndex, final int type) {

        fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, NO_COLUMN, type));
    }

    /**
     * Helper method; used to notify the change listeners
     * of the specified event.
     */
    private void fireTableChanged(TableModelEvent evt) {

        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            TableModelListener listener;
            (listener = (TableModelListener) iter.next()).tableChanged(evt);
        }
    }

    public final ListSelectionModel getSelectionModel() {

        return selectionModel;
    }

    /**
     * Inserts the device unless it is already listed; preferred
     * hosts go to the top and get selected.
     */
    static void addRow(final HostTableModel model, final TerminalInfo info) {

        // indexOf relies on TerminalInfo.equals, so a terminal already listed is ignored and fires
        // no event.
        if (model.rows.indexOf(info) == -1) {
            int index;
            if (HostUtils.isPreferred(info.getHost())) {
                index = 0;
            } else {
                index = model.rows.size();
            }
            model.rows.add(index, info);
            model.fireRowEvent(index, TableModelEvent.INSERT);
            // Only a row inserted at 0, which means a preferred host, gets selected; selecting
            // after the insert event lets listeners already know the row.
            if (index == 0) {
                model.selectionModel.setSelectionInterval(index, index);
            }
        }
    }

    static void resolveLater(final HostTableModel model, final TerminalInfo info) {

        dispatcher.submit(new ResolveTask(model, info));
    }

    /**
     * Copies a device with a description onto every row
     * that shares its address.
     */
    static void copyToMatchingRows(final HostTableModel model, final TerminalInfo info) {

        // Only a described terminal may be copied out; with assertions disabled this check does
        // not run.
        assert info.hasDescription();

        for (int i = 0; i < model.rows.size(); i++) {
            TerminalInfo row = (TerminalInfo) model.rows.get(i);
            // Every row with the same address is overwritten, the passed terminal itself included
            // if it is listed, and each gets its own update event.
            if (sameInetAddress(info, row)) {
                row.updateFrom(info);
                model.fireRowEvent(i, TableModelEvent.UPDATE);
            }
        }
    }

    /**
     * Fills a device without a description from the first
     * described row that shares its address.
     */
    static void fillFromMatchingRow(final HostTableModel model, final TerminalInfo info) {

        assert !info.hasDescription();

        for (int i = 0; i < model.rows.size(); i++) {
            TerminalInfo row;
            // Stops at the first described row with the same address, so at most one copy and one
            // event happen.
            if ((row = (TerminalInfo) model.rows.get(i)).hasDescription() && sameInetAddress(info, row)) {
                info.updateFrom(row);
                model.fireRowEvent(i, TableModelEvent.UPDATE);
                return;
            }
        }
    }
}
