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
    /** Converts a cell value into the value shown; the column itself does that. */
    final EditableTableColumn dataModel = this;

    private final TableCellRenderer renderer = new NoneAwareCellRenderer(this);

    public EditableTableColumn(final String name, final portal.publishers.Column column)
    {
        super(name, column, false);
    }

    public final Object convert(final Object value)
    {
        return value instanceof CircuitNames ? ((CircuitNames) value).getName() : value;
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
}
