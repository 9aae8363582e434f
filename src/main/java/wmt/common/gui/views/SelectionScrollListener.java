/*
 * Keeps the address table's selected row scrolled into view and copies that row's terminal name
 * into the address field whenever the selection changes.
 */
package wmt.common.gui.views;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import wmt.common.app.TerminalInfo;

/**
 * Scrolls the table when the selection changes.
 */
final class SelectionScrollListener implements ListSelectionListener
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    SelectionScrollListener(ConnectPanel panel)
    {
        this.panel = panel;
    }


    /**
     * Scroll the table and show the selected entry.
     */
    public final void valueChanged(ListSelectionEvent event)
    {
        int selectedRow = panel.addressTable.getSelectedRow();
        // A negative row means nothing is selected, for example after the selection is cleared;
        // neither the scroll position nor the field is touched then.
        if (selectedRow >= 0)
        {
            panel.addressTable.scrollRectToVisible(
                panel.addressTable.getCellRect(
                    selectedRow, 0, true));
            TerminalInfo ti =
                (TerminalInfo)panel.tableModel.getValueAt(selectedRow, -1);
            panel.ipAddressField.setText(ti.getName());
        }
    }
}
