package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell that holds an enumerated value, or a set of them, as the values' icon and names.
 * The styles, when they are a map, give the icon of each value instead of the value's own icon;
 * the gap separates the icon from the text.
 */
public final class EnumerationSetRenderer extends DefaultTableCellRenderer
{
    private final Object styles;

    public EnumerationSetRenderer(Object styles, int gap)
    {
        this.styles = styles;
        setIconTextGap(gap);
    }

    /**
     * With an empty border of the given top, left, bottom and right widths around the cell, the
     * gap between icon and text, and the horizontal alignment.
     */
    public EnumerationSetRenderer(Object styles, int top, int left, int bottom, int right, int gap, int alignment)
    {
        this(styles, gap);
        setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
        setHorizontalAlignment(alignment);
    }

    private Icon iconOf(Object value)
    {
        if (styles instanceof Map && ((Map) styles).get(value) instanceof Icon)
        {
            return (Icon) ((Map) styles).get(value);
        }
        return value instanceof EnumBase ? ((EnumBase) value).getIcon() : null;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        Icon icon = null;
        StringBuffer text = new StringBuffer();
        if (value instanceof Collection)
        {
            for (Iterator i = ((Collection) value).iterator(); i.hasNext();)
            {
                Object item = i.next();
                // The set shows the icon of its first value that has one.
                if (icon == null)
                {
                    icon = iconOf(item);
                }
                if (text.length() > 0)
                {
                    text.append(", ");
                }
                text.append(item);
            }
        }
        else if (value != null)
        {
            icon = iconOf(value);
            text.append(value);
        }
        Component component = super.getTableCellRendererComponent(table, text.toString(), isSelected, hasFocus, row, column);
        setIcon(icon);
        return component;
    }
}
