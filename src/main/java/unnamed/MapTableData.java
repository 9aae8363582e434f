package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * A table of fixed rows, each a map from column to its value: a published value there gives its
 * current value, any other object is the value itself. The table has a value once every published
 * value has one, and its listeners hear of the changes of all of them. A read-only table refuses
 * every write; otherwise a write goes to the published value of the cell.
 */
public final class MapTableData implements Table {

    private final boolean readOnly;

    private final Map[] rows;

    private final List sources = new ArrayList();

    public MapTableData(boolean readOnly, Map[] rows) {
        this.readOnly = readOnly;
        this.rows = rows;
        for (int i = 0; i < rows.length; i++) {
            for (Iterator v = rows[i].values().iterator(); v.hasNext();) {
                Object value = v.next();
                if (value instanceof ValueSource2) {
                    sources.add(value);
                }
            }
        }
    }

    public final Column[] getColumns() {
        if (rows.length == 0) {
            return new Column[0];
        }
        return (Column[]) rows[0].keySet().toArray(new Column[0]);
    }

    public final Object getValue(int rowIndex, Column column) {
        Object value = rows[rowIndex].get(column);
        if (value instanceof ValueSource2) {
            return ((ValueSource2) value).getValue();
        }
        return value;
    }

    public final boolean setValue(int rowIndex, Column column, Object value) {
        Object cell = rows[rowIndex].get(column);
        if (readOnly || !(cell instanceof ValueSource2)) {
            return false;
        }
        return ((ValueSource2) cell).matches(value);
    }

    public final int getRowCount() {
        return rows.length;
    }

    public final boolean isEditable() {
        for (Iterator i = sources.iterator(); i.hasNext();) {
            if (!((ValueSource2) i.next()).hasValue()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isVisible() {
        return true;
    }

    public final ErrorList getState() {
        ErrorList state = ErrorList.EMPTY;
        for (Iterator i = sources.iterator(); i.hasNext();) {
            state = state.merge(((ValueSource2) i.next()).getState());
        }
        return state;
    }

    public final void attach(Refreshable3 listener) {
        for (Iterator i = sources.iterator(); i.hasNext();) {
            ((ValueSource2) i.next()).attach(listener);
        }
    }

    public final void detach(Refreshable3 listener) {
        for (Iterator i = sources.iterator(); i.hasNext();) {
            ((ValueSource2) i.next()).detach(listener);
        }
    }

    public final boolean isActive() {
        for (Iterator i = sources.iterator(); i.hasNext();) {
            if (((ValueSource2) i.next()).isActive()) {
                return true;
            }
        }
        return false;
    }
}
