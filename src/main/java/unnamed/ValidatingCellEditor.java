package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;

/**
 * Table column whose cells are edited as text beside a button; the button's listener decides
 * when the edit ends, and the edit ends only with a value the editor accepts.
 */
public final class ValidatingCellEditor extends DataColumn
{
    private final JTextField field = new JTextField();
    private final JButton button = new JButton("...");
    private final JPanel editorPanel = new JPanel(new BorderLayout());
    private final DefaultCellEditor editor = new ButtonCellEditor(field);
    private final TableCellRenderer renderer = new DefaultTableCellRenderer();

    public ValidatingCellEditor(final Column column)
    {
        super("", column, true);
        editorPanel.add(field, BorderLayout.CENTER);
        editorPanel.add(button, BorderLayout.EAST);
    }

    /** The listener told when the cell's button is pressed. */
    public final void setListener(final ActionListener listener)
    {
        button.addActionListener(listener);
    }

    /** Ends the edit; false when the editor keeps it open. */
    public final boolean stopCellEditing()
    {
        return editor.stopCellEditing();
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    /** The text editor shown with the column's button beside it. */
    private final class ButtonCellEditor extends DefaultCellEditor
    {
        ButtonCellEditor(final JTextField textField)
        {
            super(textField);
        }

        public final Component getTableCellEditorComponent(final JTable table, final Object value,
                final boolean selected, final int row, final int column)
        {
            super.getTableCellEditorComponent(table, value, selected, row, column);
            return editorPanel;
        }
    }
}
