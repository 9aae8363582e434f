package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

/**
 * Table column of the port ranges of a circuit's rows. Each cell shows its ValueRange as text
 * ("3-5"); while the column is editable a cell is edited in a combo box that offers the current
 * range and every other range of the same size that avoids the unusable ports. Editability follows
 * the given source, or a fixed flag.
 */
public final class PortColumn extends DataColumn
{
    private final JTable table;

    public PortColumn(String title, Column column, JTable table, ValueSource2 editable, boolean sortable)
    {
        super(title, column, editable, (byte)0);
        this.table = table;
        withSort(0, sortable);
    }

    public PortColumn(String title, Column column, JTable table, boolean editable, boolean sortable)
    {
        this(title, column, table, new ConstantValue(CalendarFormatter.toBoolean(editable), (byte)0), sortable);
    }

    public final TableCellRenderer createRenderer()
    {
        return new RangeTableCell.RangeRenderer();
    }

    public final TableCellEditor createEditor()
    {
        return new RangeTableCell.RangeEditor(new RangeChoicesProvider(null, table));
    }
}
