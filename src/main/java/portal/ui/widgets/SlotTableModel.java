/*
 * Two-column table model listing sources by priority, followed by one fixed row for the internal
 * fallback. The first row carries the highest priority number, counting down to 1, and the
 * fallback row shows 0.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ValueHolder3;

final class SlotTableModel extends AbstractTableModel
{
    private List rows;

    /**
     * The byte argument is not used.
     */
    private SlotTableModel(byte byte0)
    {
        rows = new ArrayList();
    }

    public final void setRows(List list)
    {
        // An equal list fires no event.
        if(rows.equals(list))
        {
            return;
        }
        List list1 = rows;
        // The model keeps a read-only view of the caller's list, so later changes to that list
        // still show through.
        rows = Collections.unmodifiableList(list);
        // An unchanged size fires a row-update event; any size change fires a full data-changed
        // event.
        if(list1.size() == list.size())
        {
            fireTableRowsUpdated(0, rows.size());
        } else
        {
            fireTableDataChanged();
        }
    }

    public final int getRowCount()
    {
        // one extra row for the internal fallback source
        return rows.size() + 1;
    }

    public final int getColumnCount()
    {
        return 2;
    }

    public final String getColumnName(int i)
    {
        switch(i)
        {
        case 0:
            return LocalizedText.priority.join(new String[0]);

        case 1:
            return LocalizedText.sourceCapital.join(new String[0]);
        }
        return super.getColumnName(i);
    }

    public final Object getValueAt(int i, int j)
    {
        if(j == 0)
        {
            // For example, with 3 rows: row 0 shows "3 (...)", row 1 shows 2, row 2 shows 1, and
            // row 3 shows "0 (...)". With an empty list, row 0 is the fallback row, because this
            // check comes first.
            if(i == rows.size())
            {
                return (new StringBuffer()).append("0 (").append(LocalizedText.isDisabledSuffix.join(new String[0])).append(")").toString();
            }
            if(i == 0)
            {
                return (new StringBuffer()).append(rows.size()).append(" (").append(LocalizedText.tryRefreshTwoMinutes.join(new String[0])).append(")").toString();
            } else
            {
                // Rows other than the first and the fallback get rows.size() - i, a plain number
                // with no suffix.
                return ValueHolder3.boxInt(rows.size() - i);
            }
        }
        // Column 1 shows the row's element, or the fixed internal label on the last row.
        if(i == rows.size())
        {
            return "Internal (Stratum 3)";
        } else
        {
            return rows.get(i);
        }
    }

    SlotTableModel()
    {
        this((byte)0);
    }
}
