package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The model a sortable header table starts with: a plain table model whose rows are sorted by the
 * selected column, ascending first; selecting the same column again turns the order round.
 */
final class DefaultSortableModel extends DefaultTableModel implements CircuitTableModel {

    private final ColumnHeaderTable owner;

    private int selectedIndex = -1;

    private boolean descending;

    DefaultSortableModel(ColumnHeaderTable owner) {
        this.owner = owner;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final boolean isSelectable() {
        return descending;
    }

    public final void setSelectedIndex(int index) {
        if (index == selectedIndex) {
            descending = !descending;
        } else {
            selectedIndex = index;
            descending = false;
        }
        sortRows();
        fireTableDataChanged();
        if (owner.getTableHeader() != null) {
            owner.getTableHeader().repaint();
        }
    }

    private void sortRows() {
        if (selectedIndex < 0 || selectedIndex >= getColumnCount()) {
            return;
        }
        Vector rows = getDataVector();
        Collections.sort(rows, new RowOrder(selectedIndex, descending));
    }

    /**
     * Orders rows by the values of one column; values that are not comparable go by their text,
     * and empty cells come last.
     */
    static final class RowOrder implements Comparator {

        private final int column;

        private final boolean descending;

        RowOrder(int column, boolean descending) {
            this.column = column;
            this.descending = descending;
        }

        public final int compare(Object a, Object b) {
            Object x = ((List) a).get(column);
            Object y = ((List) b).get(column);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : 1) : -1;
            }
            int result;
            if (x instanceof Comparable && x.getClass().isInstance(y)) {
                result = ((Comparable) x).compareTo(y);
            } else {
                result = x.toString().compareTo(y.toString());
            }
            return descending ? -result : result;
        }
    }
}
