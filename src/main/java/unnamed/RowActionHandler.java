package unnamed;

import portal.publishers.RowMap;

final class RowActionHandler
    implements Refreshable3 {

    public final void getSources() {
        // With no selection or no data, the view is emptied instead of showing stale rows.
        if (this.owner.selection == null ||
            !this.owner.selection.hasData()) {
            this.owner.view.clearRows();

            return;
        }

        this.owner
            .view.setRows(RowMap.getRows(this.owner.selection));
    }

    RowActionHandler(ViewRef owner){
        this.owner = owner;
    }

    private ViewRef owner;

}
