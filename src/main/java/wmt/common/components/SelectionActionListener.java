/*
 * When the row's combo box fires an action, its selected item is cast to Selection and passed to
 * the owner's data source; a non-Selection item throws ClassCastException.
 */
package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Selection;

final class SelectionActionListener implements ActionListener {
    private CheckedFieldRow owner;

    SelectionActionListener(CheckedFieldRow row, AddressTableModel addressTableModel)
    {
        owner = row;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        owner.owner.dataSource.setSelection((Selection)owner.comboBox.getSelectedItem(), true);
    }
}
