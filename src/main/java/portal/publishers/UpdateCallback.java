/*
 * Callback that runs IndexedTable.selectFirstMatch for its owning table on each notification.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class UpdateCallback implements Refreshable3 {
    private IndexedTable owner;

    UpdateCallback(IndexedTable owner) {
        this.owner = owner;
    }

    public final void getSources() {
        IndexedTable.selectFirstMatch(owner);
    }
}
