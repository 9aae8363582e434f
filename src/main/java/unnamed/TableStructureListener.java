/*
 * When the owner's structure tracker reports a change, fires a structure-changed event on the
 * owner's table model and then, if a column adjuster exists, adjusts the columns of the rebuilt
 * structure.
 */
package unnamed;

final class TableStructureListener implements Refreshable3 {
    private Callback owner;

    TableStructureListener(Callback owner) {
        this.owner = owner;
    }

    public final void getSources() {
        if (owner.structureTracker.hasChanged()) {
            owner.tableModel.fireTableStructureChanged();
            if (owner.columnAdjuster != null) {
                owner.columnAdjuster.adjust();
            }
        }
    }
}
