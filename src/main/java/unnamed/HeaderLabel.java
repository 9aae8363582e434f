package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell of an icon column: an enumerated value shows its text and icon, anything else
 * its text alone.
 */
final class HeaderLabel extends DefaultTableCellRenderer
{
    private final IconTableColumn column;

    HeaderLabel(IconTableColumn column)
    {
        this.column = column;
    }

    protected final void setValue(Object value)
    {
        if (value instanceof EnumBase)
        {
            setText(((EnumBase) value).getText());
            setIcon(((EnumBase) value).getIcon());
        }
        else
        {
            setText(value == null ? "" : value.toString());
            setIcon(null);
        }
    }
}
