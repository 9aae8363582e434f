/*
 * When the row's text field loses focus, its text is parsed and rewritten in the normalized form
 * of Value.
 */
package wmt.common.components;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.Value;

final class FormattedFieldFocusListener extends FocusAdapter {
    private CheckedFieldRow owner;

    FormattedFieldFocusListener(CheckedFieldRow row, AddressTableModel table)
    {
        owner = row;
    }

    public final void focusLost(FocusEvent evt)
    {
        try
        {
            owner.textField.setText(Value.parse(owner.textField.getText()).toString());
        } catch(NumberFormatException formatException)
        {
            // Text that fails to parse is left exactly as typed.
            return;
        }
    }
}
