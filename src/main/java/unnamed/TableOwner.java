package unnamed;

import javax.swing.JTable;

/**
 * A table and the row last chosen in it, by Enter, a click or the pointer; its listeners store
 * the row here before they tell their callback (-1 when no row is chosen).
 */
final class TableOwner {
    final JTable table;
    int selectedRow = -1;

    TableOwner(JTable table) {
        this.table = table;
    }
}
