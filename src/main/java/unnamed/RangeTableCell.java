package unnamed;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import portal.publishers.ValueSource2;

/**
 * Table column of port ranges. Each cell shows its ValueRange as text ("3-5"). An editable
 * column edits a cell in a combo box that offers the current range and every other range of the
 * same size that avoids the unusable ports; a range may also be typed, and is read within the
 * current range's bounds.
 */
public final class RangeTableCell extends DataColumn
{
    private final JTable table;

    /** The column depends on the rows' publisher as well as on its own column. */
    public RangeTableCell(String title, Column column, JTable table, ValueSource2 rows, boolean editable)
    {
        super(title, column, editable);
        this.table = table;
        addPublisher(rows);
    }

    /** Hidden while its view options say it is not shown. */
    public final boolean isHidden()
    {
        final ViewOptions style = getFormatter();
        return style != null && !style.isVisible();
    }

    public final TableCellRenderer createRenderer()
    {
        return new RangeRenderer();
    }

    public final TableCellEditor createEditor()
    {
        return new RangeEditor(new RangeChoicesProvider(this, table));
    }

    static String textOf(Object value)
    {
        return value instanceof ValueRange ? ((ValueRange) value).toDisplayString() : value == null ? "" : value.toString();
    }

    /** Shows a range as its display text. */
    static final class RangeRenderer extends DefaultTableCellRenderer
    {
        protected final void setValue(Object value)
        {
            setText(textOf(value));
        }
    }

    /** Edits a range in a combo box of the ranges that may replace it. */
    static final class RangeEditor extends AbstractCellEditor implements TableCellEditor
    {
        private final ChoiceSource choices;
        private final JComboBox combo = new JComboBox();
        private final RangeComboEditor comboEditor = new RangeComboEditor();
        private ValueRange current;
        /** True while the combo box is filled for a cell, when its changes are not the user's. */
        private boolean loading;

        RangeEditor(ChoiceSource choices)
        {
            this.choices = choices;
            combo.setEditable(true);
            combo.setEditor(comboEditor);
            // The ranges offered read as the cells show them.
            combo.setRenderer(new javax.swing.DefaultListCellRenderer()
            {
                public Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean selected, boolean focused)
                {
                    return super.getListCellRendererComponent(list, textOf(value), index, selected, focused);
                }
            });
            // A range chosen or typed (Enter) ends the edit, which hands it to the table.
            combo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
            combo.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent event)
                {
                    if (!loading)
                        stopCellEditing();
                }
            });
        }

        public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            current = (ValueRange) value;
            loading = true;
            combo.removeAllItems();
            Object[] candidates = choices.enumerateCandidates(column, row);
            for (int i = 0; i < candidates.length; i++)
                combo.addItem(candidates[i]);
            combo.setSelectedItem(value);
            comboEditor.textField.setText(textOf(value));
            loading = false;
            return combo;
        }

        /** The chosen range, or the typed one read within the current range's bounds. */
        public final Object getCellEditorValue()
        {
            Object selected = combo.getSelectedItem();
            if (selected instanceof ValueRange || current == null)
                return selected;
            try
            {
                return current.parseRange(comboEditor.textField.getText());
            }
            catch (IllegalArgumentException e)
            {
                return current;
            }
        }
    }
}
