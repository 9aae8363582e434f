package unnamed;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final
class TextFieldCellRenderer extends CellRenderer2
{
    private final JTextField textField;

    public TextFieldCellRenderer()
   {
        super();
        textField = new JTextField();
    }

    /**
     * One text field is reused for every cell, so each call must reset text, tooltip, background
     * and border.
     */
    public final
    Component getTableCellRendererComponent (
    final JTable table,
    final Object object,
    final boolean selected, final boolean focused,
    final int row, final int column)
    {
        String text = null;
        String toolTipText = null;
        // A null value leaves both text and tooltip empty.
        if (object != null)
        {
            text = object.toString();
            if (table.isCellEditable (row, column))
            {
                toolTipText = Messages.editableCell.format (new String[0]);
            }
            else
            {
                toolTipText = "(Not editable)";
            }
        }
        textField.setText (text);
        textField.setToolTipText (toolTipText);
        if (selected)
        {
            textField.setBackground (table.getSelectionBackground());
        }
        else
        {
            textField.setBackground (getRowBackground (row, table));
        }

        if (focused)
        {
            textField.setBorder (BorderFactory.createLineBorder (PortalLookAndFeel.getColor ("PrimaryTwo"), 1));
            // A focused editable cell keeps its row colour even when selected, so only the border
            // shows focus.
            if (table.isCellEditable (row, column))
            {
                textField.setBackground (getRowBackground (row, table));
            }
        }
        else
        {
            textField.setBorder (null);
        }
        final AccessibleContext accessibleContext;
        final Object value;
        accessibleContext = textField.getAccessibleContext();
        value = object;
        // With a null value the description ends in the word "null".
        accessibleContext.setAccessibleDescription (LocalizedText.stringLabel.format (new String[0]) + " " + (
            (value == null) ?
                null : value.toString()));
        return textField;
    }
}
