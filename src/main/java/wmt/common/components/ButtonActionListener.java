/*
 * Forwards every button action to its CheckedFieldRow, which then recomputes which of its controls
 * are enabled.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {
    private CheckedFieldRow owner;

    ButtonActionListener(CheckedFieldRow row, AddressTableModel table)
    {
        owner = row;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        owner.updateEnabledState();
    }
}
