/*
 * Holds a map from columns to values that stands for one table row. Constructors, getRow and
 * getRowEditable snapshot values out of a Table or ValueTable. No method changes the map after
 * construction, and set and combine return new RowMaps. setRow, setRows and setOrAdd write values
 * back inside one transaction, touching only editable columns whose value differs. The remaining
 * methods compare rows, print differences and describe the map.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ContextValidator;
import unnamed.Expression;
import unnamed.Messages;
import unnamed.Pair;
import unnamed.ReflectionUtil;
import unnamed.TransactionManager;
import unnamed.ValueNode;

public final class RowMap implements ValueNode, Expression {
    /**
     * Keyed by Column, so entries collide according to the columns' own equals and hashCode.
     */
    private final Map _map = new HashMap();

    public RowMap() {
    }

    public RowMap(ValueMap values) {
        this(values.entries);
    }

    public RowMap(Pair fpair) {
        this(new ValueMap(fpair));
    }

    public RowMap(Map map) {
        _map.putAll(map);
    }

    public RowMap(TableColumns columns) {
        // Reads row 0 of the table, for the listed columns only.
        this(columns.getTable(), 0, columns.getColumns());
    }

    /**
     * Copies one row's values for the given columns; a column listed twice ends up with a single
     * entry.
     */
    public RowMap(Table table, int rowIndex, Column... columns) {
        for (Column column : columns) {
            _map.put(column, table.getValue(rowIndex, column));
        }
    }

    public RowMap(ValueTable table) {
        for (Column column : table.getColumns()) {
            _map.put(column, table.getValue(column));
        }
    }

    /**
     * Reads every column of the row through an IndexedRow view.
     */
    public RowMap(Table table, int rowIndex) {
        this(new IndexedRow(table, rowIndex));
    }

    public RowMap(Column column, Object value) {
        _map.put(column, value);
    }

    public final Object get(Column column) {
        return _map.get(column);
    }

    public final RowMap set(Column column, Object value) {
        // Copies the map first so this RowMap is left unchanged: setting c to 5 on {c=1} returns
        // {c=5}, while this still holds {c=1}.
        final Map map = new HashMap(_map);
        map.put(column, value);
        return new RowMap(map);
    }

    public final Column[] getColumns() {
        // Column order follows the HashMap and is not fixed.
        return (Column[]) (_map.keySet().toArray(new Column[0]));
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public final String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("(");
        for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
            Column c = (Column) it.next();
            final Object o = _map.get(c);
            // Null values are skipped and only values are printed, each followed by a comma, so
            // {a=1,b=null} prints as (1,).
            if (o != null) {
                buf.append(o);
                buf.append(",");
            }
        }
        buf.append(")");
        return buf.toString();
    }

    /**
     * Keeps only editable columns, whereas getRow below keeps all of them.
     */
    public static RowMap getRowEditable(Table table, int rowIndex) {
        final Map map = new HashMap();
        for (Column column : table.getColumns()) {
            if (column.isEditable()) {
                map.put(column, table.getValue(rowIndex, column));
            }
        }
        return new RowMap(map);
    }

    public static RowMap getRow(Table table, int rowIndex) {
        final Map map = new HashMap();
        for (Column column : table.getColumns()) {
            map.put(column, table.getValue(rowIndex, column));
        }
        return new RowMap(map);
    }

    public final void setRow(Table table, int rowIndex) {
        setRow(new IndexedRow(table, rowIndex));
    }

    public final void setRow(ValueTable table) {
        // Beginning before the try and ending in finally keeps the transaction calls paired even
        // when a write throws.
        TransactionManager.beginTransaction();
        try {
            // Snapshot of the target's current values, read through an IndexedRow at row 0, used
            // to skip writes that would change nothing.
            final RowMap match = new RowMap(table, 0);
            // only editable columns whose value differs are written back
            for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
                final Column cc = (Column) it.next();
                if (cc.isEditable()) {
                    final Object o = _map.get(cc);
                    if (!ContextValidator.equalsNullSafe(match.get(cc), o)) {
                        table.setValue(cc, o);
                    }
                }
            }
        } finally {
            TransactionManager.endTransaction();
        }
    }

    public static List getRows(Table t) {
        List rows = new ArrayList();
        int sz = t.getRowCount();
        // One RowMap per row, in row order, each holding every column.
        for (int l = 0; l < sz; l++) {
            rows.add(new RowMap(t, l));
        }
        return rows;
    }

    public final String getDescription() {
        final StringBuffer sb = new StringBuffer();
        for (Column cc : (Set<Column>) _map.keySet()) {
            sb.append(cc);
            sb.append('=');
            sb.append(_map.get(cc));
            sb.append(',');
        }
        // Drops the trailing comma, so {a=1,b=2} gives a=1,b=2 in hash order; an empty map gives
        // an empty string.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    public final Object[] getChildren() {
        return null;
    }

    public final void printDifferences(RowMap row) {

        // First prints columns held only here, then columns held only in row, then each shared
        // column whose values differ, as column => row's value != this value.
        for (final Iterator it = _map.keySet().iterator(); it.hasNext();) {
            final Column cc = (Column) it.next();
            if (!row._map.containsKey(cc)) {
                System.out.println(Messages.differenceMessage.format(new String[0]) + cc);
            }
        }
        for (final Iterator it = row._map.keySet().iterator(); it.hasNext();) {
            final Column cc = (Column) it.next();
            if (!_map.containsKey(cc)) {
                System.out.println(Messages.differenceMessage.format(new String[0]) + cc);
            } else {
                final Object o1 = row._map.get(cc);
                final Object o2 = _map.get(cc);
                if (!ContextValidator.equalsNullSafe(o1, o2)) {
                    System.out.println(cc + " => " + o1 + " != " + o2);
                }
            }
        }
    }

    public final RowMap combine(RowMap other) {
        final Map map = new HashMap(_map);
        // Entries of other win on shared columns: {a=1,b=2} combined with {b=3} gives {a=1,b=3}.
        map.putAll(other._map);
        return new RowMap(map);
    }

    public final void setOrAdd(MutableTable table, int l) {
        // Indexes below the row count are overwritten in place; any index at or past it appends
        // this map as a new row instead.
        if (l < table.getRowCount()) {
            setRow(table, l);
        } else {
            table.addRow(this);
        }
    }

    public final void copyToMap(ValueMap values) {
        for (final Iterator it = _map.entrySet().iterator(); it.hasNext();) {
            final Map.Entry me = (Map.Entry) it.next();
            values.put((Column) me.getKey(), me.getValue());
        }
    }

    public final boolean matches(RowMap row) {
        for (final Iterator it = _map.entrySet().iterator(); it.hasNext();) {
            final Map.Entry me = (Map.Entry) it.next();
            // Only this map's columns are checked, so extra columns in row are ignored and a
            // column missing from row fails the match; values here must be non-null because equals
            // is called on them.
            if (!me.getValue().equals(row._map.get(me.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public static void setRows(Table table, List rows) {
        // Stops at the shorter of table and list: with 3 rows and 5 maps only the first 3 maps are
        // written, and with 5 rows and 3 maps rows 3 and 4 are left as they are.
        for (int j = 0; j < table.getRowCount() && j < rows.size(); j++) {
            ((RowMap) rows.get(j)).setRow(table, j);
        }
    }

    public final ValueTable createRow() {
        // Builds a one-row table from this map and returns a view of its row 0.
        return new IndexedRow(SimpleTable2.ofRows(this), 0);
    }
}
