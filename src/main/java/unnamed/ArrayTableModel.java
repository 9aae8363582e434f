/*
 * Table model that stores column descriptors and rows, each row a list of values built from an
 * array. Each ArrayTableColumn descriptor holds a name, an editable flag, a visible flag and a
 * renderer Expression. The column getters return null or false for an out-of-range index instead
 * of throwing. Column changes and clear fire structure events; added and cleared rows fire row
 * events for the affected range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ArrayTableModel extends AbstractTableModel
{

    public ArrayTableModel()
    {
        columns = new ArrayList();
        rows = new ArrayList();
    }

    public final void addColumn(String s, boolean enabled, boolean visible, Expression list)
    {
        ArrayTableColumn preferences = new ArrayTableColumn();
        preferences.name = s;
        preferences.enabled = enabled;
        preferences.visible = visible;
        preferences.settings = list;
        columns.add(preferences);
        // a renderer is given exactly for visible columns
        assert visible == (list != null);
        // Existing rows are not widened, so columns have to be added before any rows.
        fireTableStructureChanged();
    }

    public final void addRow(Object values[])
    {
        // Each row needs exactly one value per column; this is checked only when assertions are
        // enabled.
        assert values.length == getColumnCount() : (new StringBuffer()).append("column count error ").append(values.length).append(" != ").append(getColumnCount()).toString();
        List list = new ArrayList();
        for (int i = 0; i < values.length; i++)
            list.add(values[i]);

        rows.add(list);
        // After the add, the new row's index is the count minus one, so the third row fires (2,2).
        fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
    }

    public final void clearRows()
    {
        int i = getRowCount();
        rows.clear();
        // An event fires only if rows existed, since an empty model would give the invalid range
        // (0,-1).
        if (i > 0)
            fireTableRowsDeleted(0, i - 1);
    }

    public final void clear()
    {
        rows.clear();
        columns.clear();
        fireTableStructureChanged();
    }

    public int getColumnCount()
    {
        return columns.size();
    }

    public Object getValueAt(int i, int j)
    {
        return getRawValue(i, j);
    }

    public final Object getCell(int i, int j)
    {
        return getRawValue(i, j);
    }

    public int getRowCount()
    {
        return rows.size();
    }

    /**
     * The class comes from the first row's value, so it is null when there are no rows or when
     * that cell is null.
     */
    public Class getColumnClass(int i)
    {
        if (getRowCount() > 0)
        {
            Object obj = getValueAt(0, i);
            return obj != null ? obj.getClass() : null;
        } else
        {
            return null;
        }
    }

    public String getColumnName(int i)
    {
        String s;
        try
        {
            s = ((ArrayTableColumn)columns.get(i)).name;
        }
        catch (IndexOutOfBoundsException e)
        {
            s = null;
        }
        return s;
    }

    public final boolean isColumnVisible(int i)
    {
        boolean visible;
        try
        {
            visible = ((ArrayTableColumn)columns.get(i)).visible;
        }
        catch (IndexOutOfBoundsException e)
        {
            visible = false;
        }
        return visible;
    }

    public final Expression getColumnRenderer(int i)
    {
        Expression list;
        try
        {
            list = ((ArrayTableColumn)columns.get(i)).settings;
        }
        catch (IndexOutOfBoundsException e)
        {
            list = null;
        }
        return list;
    }

    public boolean isCellEditable(int i, int j)
    {
        boolean enabled;
        try
        {
            // Editability depends only on column j; the row index is ignored.
            enabled = ((ArrayTableColumn)columns.get(j)).enabled;
        }
        catch (IndexOutOfBoundsException e)
        {
            enabled = false;
        }
        return enabled;
    }

    private Object getRawValue(int i, int j)
    {
        // Unlike the column getters, bad indices here raise IndexOutOfBoundsException.
        List list = (List)rows.get(i);
        return list.get(j);
    }

    private final ArrayList columns;
    private final ArrayList rows;
}
