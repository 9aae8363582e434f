/*
 * Refresh listener that republishes the rows of the owner's table through the owner's change
 * notifier. When there is no table, or the table cannot be edited, it clears the notifier instead.
 */
package unnamed;

import portal.publishers.RowMap;

final class RowActionHandler
    implements Refreshable3 {

    public final void getSources() {
        if (this.owner.table == null ||
            !this.owner.table.isEditable()) {
            this.owner.changeNotifier.clearValue();

            return;
        }

        this.owner
            .changeNotifier.update(RowMap.getRows(this.owner.table));
    }

    RowActionHandler(ViewRef owner){
        this.owner = owner;
    }

    private ViewRef owner;

}
