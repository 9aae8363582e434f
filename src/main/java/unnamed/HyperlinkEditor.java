package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a button cell: the cell shows a button while its value is TRUE, and pressing the button
 * ends the edit, keeping the cell's value. A null label leaves the button without text.
 */
final class HyperlinkEditor extends AbstractCellEditor implements TableCellEditor, ActionListener
{
    private final JButton button;
    private final JPanel panel = new JPanel();
    private Object value;

    HyperlinkEditor(String label)
    {
        button = new JButton(label == null ? "" : label);
        button.addActionListener(this);
        panel.add(button);
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                       int row, int column)
    {
        this.value = value;
        button.setVisible(Boolean.TRUE.equals(value));
        panel.setBackground(table.getSelectionBackground());
        return panel;
    }

    public final Object getCellEditorValue()
    {
        return value;
    }

    public final void actionPerformed(ActionEvent event)
    {
        fireEditingStopped();
    }
}
