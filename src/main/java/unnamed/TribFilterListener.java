package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

/**
 * Opens the tributary popup for the selected cell of the grid when the tributary cell's button is
 * pressed; while the popup is already showing, only the cell is taken over.
 */
final class TribFilterListener implements ActionListener
{
    private final TributaryPanel owner;

    TribFilterListener(TributaryPanel owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        JTable table = owner.grid.getTable();
        owner.row = table.getSelectedRow();
        owner.column = table.getSelectedColumn();
        if (owner.popup == null || !owner.popup.isVisible())
        {
            TributaryPanel.rebuildLists(owner);
            TributaryPanel.showPopup(owner);
        }
    }
}
