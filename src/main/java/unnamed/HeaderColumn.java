package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ValueSource2;

/**
 * Column of the port count a circuit takes: it shows the count of the cell's PortCountRange and
 * edits it with a choice of the counts the range allows, from its minimum to its maximum.
 */
final class HeaderColumn extends DataColumn
{
    private final TableCellRenderer renderer = new CountRenderer();
    private final TableCellEditor editor = new CountEditor();

    HeaderColumn(String name, Column column, ValueSource2 editable)
    {
        super(name, column, editable, (byte) 0);
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    /**
     * Hidden while the column's view options say it is not visible.
     */
    public final boolean isHidden()
    {
        ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }

    static String countOf(Object value)
    {
        if (value instanceof PortCountRange)
            return String.valueOf(((PortCountRange) value).getPortConfig().getPortCount());
        return value == null ? "" : value.toString();
    }

    /** Shows the port count of the range. */
    private static final class CountRenderer extends DefaultTableCellRenderer
    {
        protected final void setValue(Object value)
        {
            setText(countOf(value));
        }
    }

    /** Offers the counts the edited range allows and gives back the range with the chosen count. */
    private static final class CountEditor extends DefaultCellEditor
    {
        private PortCountRange range;

        CountEditor()
        {
            super(new JComboBox());
        }

        public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                           int row, int column)
        {
            JComboBox combo = (JComboBox) getComponent();
            combo.removeAllItems();
            range = value instanceof PortCountRange ? (PortCountRange) value : null;
            if (range != null)
            {
                for (int count = range.getMinPorts(); count <= range.getMaxPorts(); count++)
                    combo.addItem(Integer.valueOf(count));
                combo.setSelectedItem(Integer.valueOf(range.getPortConfig().getPortCount()));
            }
            return combo;
        }

        public final Object getCellEditorValue()
        {
            Object chosen = ((JComboBox) getComponent()).getSelectedItem();
            if (range == null || !(chosen instanceof Integer))
                return range;
            return range.withPorts(((Integer) chosen).intValue());
        }
    }
}
