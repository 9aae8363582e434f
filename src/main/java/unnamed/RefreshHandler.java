/*
 * Copies the handled cell's column and row onto the TributaryPanel, then runs two of its update
 * steps when its popup is absent or hidden.
 */
package unnamed;

class RefreshHandler
    implements Handler
{

    RefreshHandler(TributaryPanel tributarypanel)
    {
        owner = tributarypanel;
    }

    public final void handle(TableCellRef cell)
    {
        owner.column = cell.getColumn();
        owner.row = cell.getRow();
        // The column and row are stored even while the popup is visible; only the update steps are
        // skipped.
        if(owner.popup == null || !owner.popup.isVisible())
        {
            TributaryPanel.rebuildLists(owner);
            TributaryPanel.showPopup(owner);
        }
    }

    private TributaryPanel owner;
}
