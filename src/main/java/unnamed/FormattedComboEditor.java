/*
 * A combo box editor backed by a filtered text field. It shows items as text, formats BigDecimal
 * values with the combo box's number format, and returns the field's text as the item.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.ComboBoxEditor;

final class FormattedComboEditor implements ComboBoxEditor
{
    private final FilteredTextField textField;
    private SearchableComboBox      comboBox;

    public FormattedComboEditor(SearchableComboBox comboBox, DataListener eAdapter)
    {
        this.comboBox = comboBox;

        textField = new FilteredTextField();
        textField.setCaretPolicy( eAdapter );
    }

    public void selectAll()
    {
        textField.selectAll();
        textField.requestFocusInWindow();
    }

    public Component getEditorComponent()
    {
        return textField;
    }

    public void addActionListener(ActionListener actionListener)
    {
        textField.addActionListener( actionListener );
    }

    public void removeActionListener(ActionListener actionListener)
    {
        textField.removeActionListener( actionListener );
    }

    /**
     * Returns the current typed text, which may differ from the object last passed to setItem.
     */
    public Object getItem()
    {
        return textField.getText();
    }

    public void setItem(Object object)
    {
        String objectString;

        if (object == null)
            objectString = null;
        else if (object instanceof BigDecimal)
            objectString = comboBox.numberFormat.format( object );
        else
            objectString = object.toString();

        // While the popup is open, the text goes through setTextRaw; otherwise it goes through
        // setText. A null item passes null text either way.
        if (comboBox.isPopupVisible())
            textField.setTextRaw( objectString );
        else
            textField.setText( objectString );
    }
}
