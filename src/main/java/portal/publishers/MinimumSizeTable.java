package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable3;

/**
 * The rows of a table as one value, there only while the table has a value and at least the
 * given number of rows; any change of a row gives a new value.
 */
public final class MinimumSizeTable implements ValueSource2 {
    final PublishedValue rows = new PublishedValue();
    final Table table;
    final int minimum;

    public MinimumSizeTable(Table table) {
        this(table, 0);
    }

    public MinimumSizeTable(Table table, int minimum) {
        this.table = table;
        this.minimum = minimum;
        rows.bind(table, new RowsListener(this));
    }

    public final Object getValue() {
        return rows.getValue();
    }

    public final boolean matches(Object value) {
        return false;
    }

    public final boolean isEditable() {
        return rows.isEditable();
    }

    public final boolean isVisible() {
        return rows.isVisible();
    }

    public final ErrorList getState() {
        return rows.getState();
    }

    public final void attach(Refreshable3 listener) {
        rows.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        rows.detach(listener);
    }

    public final boolean isActive() {
        return rows.isActive();
    }

    /** Copies the table's rows into the value whenever the table changes. */
    static final class RowsListener implements Refreshable3 {
        private final MinimumSizeTable owner;

        RowsListener(MinimumSizeTable owner) {
            this.owner = owner;
        }

        public final void getSources() {
            Table table = owner.table;
            if (!table.isEditable() || table.getRowCount() < owner.minimum) {
                owner.rows.clear();
                return;
            }
            List list = new ArrayList();
            for (int i = 0; i < table.getRowCount(); i++)
                list.add(RowMap.getRow(table, i));
            owner.rows.matches(list);
        }
    }
}
