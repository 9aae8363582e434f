package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * The table of the session monitor: one row for each tracker in the frame's sessions list, in
 * the list's order. Every cell holds the row's tracker; the renderer picks the field each column
 * shows.
 */
final class SessionTableModel extends AbstractTableModel
{
    private static final String[] COLUMNS = {
        "Uses", "Type", "Context", "Flags", "Instance", "Idle since", "Objects"
    };

    private final SessionMonitorFrame frame;

    SessionTableModel(SessionMonitorFrame frame)
    {
        this.frame = frame;
    }

    public final int getRowCount()
    {
        return frame.sessions.size();
    }

    public final int getColumnCount()
    {
        return COLUMNS.length;
    }

    public final String getColumnName(int column)
    {
        return COLUMNS[column];
    }

    public final Object getValueAt(int row, int column)
    {
        return frame.sessions.get(row);
    }
}
