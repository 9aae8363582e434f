package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A read-only column showing the circuit names of an editable row: each cell shows the names'
 * own name, and none values get their own label. The row is edited through a separate editor
 * column.
 */
public final class EditableTableColumn extends DataColumn
{
    /** Converts a cell value into the value shown. */
    final NameModel dataModel = new NameModel();

    private final TableCellRenderer renderer = new NoneAwareCellRenderer(this);

    public EditableTableColumn(final String name, final portal.publishers.Column column)
    {
        super(name, column, false);
    }

    public final boolean isHidden()
    {
        final ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    public final TableCellRenderer createRenderer()
    {
        return this.renderer;
    }

    public final TableCellEditor createEditor()
    {
        return null;
    }

    /** The value a cell shows: circuit names show their own name, other values themselves. */
    static final class NameModel
    {
        final Object convert(final Object value)
        {
            return value instanceof CircuitNames ? ((CircuitNames) value).getName() : value;
        }
    }
}
