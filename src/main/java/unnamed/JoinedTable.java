/*
 * Builds derived tables by giving CombinedTable RowSource implementations. JoinedTable joins two
 * tables by key. getRows2 indexes the right table's rows by key, then emits one combined row for
 * each left row that has a match or a default row. Hidden marker columns record each part's source
 * row index, so filterRows can write edits back into both source tables. joinAll builds a balanced
 * tree of pairwise joins over many tables. GroupedRows projects or groups a table's rows, and the
 * remaining factories wrap other row sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ColumnKey;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

public class JoinedTable implements RowSource {
    private Table left;
    private RowConverter leftKey;
    private Table right;
    private RowConverter rightKey;
    /**
     * Hidden columns that hold the source row index in each combined row; filterRows reads them to
     * find the row to write back to.
     */
    private Column leftMarker;
    private Column rightMarker;
    /**
     * Right-side row used for left rows without a match; null makes the join inner and drops those
     * rows.
     */
    private RowMap defaultRow;

    private JoinedTable(Table left, RowConverter leftKey, Table right, RowConverter rightKey, RowMap defaultRow) {
        this.leftMarker = new NamedColumn("L", false);
        this.rightMarker = new NamedColumn("R", false);
        this.left = left;
        this.leftKey = leftKey;
        this.right = right;
        this.rightKey = rightKey;
        if (defaultRow == null) {
            this.defaultRow = null;
        } else {
            // A right index of -1 marks default rows, so pushRow's range check never writes them
            // into the right table.
            this.defaultRow = defaultRow.set(this.rightMarker, ValueHolder3.boxInt(-1));
        }
    }

    public static Table join(Table left, RowConverter leftKey, Table right, RowConverter rightKey, RowMap defaultRow) {
        return new CombinedTable(new JoinedTable(left, leftKey, right, rightKey, defaultRow));
    }

    public static Table innerJoin(Table... tables) {
        return joinAll(new ColumnKey(Table.instanceColumn), true, tables);
    }

    public static Table outerJoin(Table... tables) {
        return joinAll(new ColumnKey(Table.instanceColumn), false, tables);
    }

    /**
     * Splits the tables into halves and joins each half recursively. Example with five tables:
     * [0,1] and [2,3,4]; the second splits into [2] and [3,4], giving join(join(t0,t1), join(t2,
     * join(t3,t4))). A single table is returned as is. Inner joins pass no default row, and outer
     * joins pass an empty one.
     */
    public static Table joinAll(RowConverter key, boolean inner, Table... tables) {
        while (tables.length != 1) {
            if (tables.length == 2) {
                return join(tables[0], key, tables[1], key, inner ? null : new RowMap());
            }
            Table[] A = (Table[]) ArrayUtils.copyOfRange(tables, 0, tables.length / 2);
            Table[] B = (Table[]) ArrayUtils.copyOfRange(tables, tables.length / 2, tables.length);
            tables = new Table[]{joinAll(key, inner, A), joinAll(key, inner, B)};
        }
        return tables[0];
    }

    /**
     * Left columns come first, then right columns; the marker columns are not exposed.
     */
    public final Column[] getColumns3() {
        Column[][] columnSets = new Column[][]{this.left.getColumns(), this.right.getColumns()};
        Column[] result = new Column[(columnSets[0].length + columnSets[1].length)];
        int i = 0;
        for (Column[] columnSet : columnSets) {
            for (Column column : columnSet) {
                result[i] = column;
                i++;
            }
        }
        return result;
    }

    public final Observable[] getChildSources() {
        return new Observable[]{this.left, this.right};
    }

    public final List getRows2() {
        System.currentTimeMillis();
        List<RowMap> result = new ArrayList();
        Map<Object, RowMap> cache = new HashMap();
        // Right rows are indexed by key, and with a HashMap a later row with the same key replaces
        // an earlier one.
        for (int i = 0; i < this.right.getRowCount(); i++) {
            RowMap rightRow = new RowMap(this.right, i).set(this.rightMarker, ValueHolder3.boxInt(i));
            cache.put(this.rightKey.convert(rightRow), rightRow);
        }
        for (int i2 = 0; i2 < this.left.getRowCount(); i2++) {
            RowMap leftRow = new RowMap(this.left, i2).set(this.leftMarker, ValueHolder3.boxInt(i2));
            RowMap rightRow2 = cache.get(this.leftKey.convert(leftRow));
            // An unmatched left row falls back to the default row; for an inner join that is null,
            // so the row is left out.
            if (rightRow2 == null) {
                rightRow2 = this.defaultRow;
            }
            if (rightRow2 != null) {
                result.add(leftRow.combine(rightRow2));
            }
        }
        return result;
    }

    /**
     * Writes each combined row's edits back to its left and right source rows; nothing is returned
     * for further use.
     */
    public final List filterRows(List rows) {
        for (RowMap row : (List<RowMap>) rows) {
            pushRow(row, this.left, (Integer) row.get(this.leftMarker));
            pushRow(row, this.right, (Integer) row.get(this.rightMarker));
        }
        return null;
    }

    /**
     * Skips rows whose marker is missing or out of range, such as -1 for default rows or an index
     * past a table that has since shrunk. It writes only editable columns whose value differs,
     * compared null-safely.
     */
    private static void pushRow(RowMap combinedRow, Table table, Integer index) {
        if (index != null) {
            if (index.intValue() >= 0 && index.intValue() < table.getRowCount()) {
                RowMap oldRow = new RowMap(table, index.intValue());
                for (Column column : table.getColumns()) {
                    if (column.isEditable() && !ContextValidator.equalsNullSafe(oldRow.get(column), combinedRow.get(column))) {
                        table.setValue(index.intValue(), column, combinedRow.get(column));
                    }
                }
            }
        }
    }

    public final Integer getCount() {
        return null;
    }

    public JoinedTable() {
    }

    public static Table withColumns(Table table, Column first, Column second) {
        // The columns are passed to ColumnRowSource in the order second, then first.
        return new CombinedTable(new ColumnRowSource(table, second, first));
    }

    /**
     * The rows of the table the key provider gives for the scope, offered on its instance and the
     * three columns (null where that table has no such column).
     */
    public static Table createFromSource(Scope scope, ValueEvaluator keys, Column first, Column second, Column third) {
        // No key column is given, so every row passes through ungrouped; keys must evaluate to a
        // Table or the cast fails.
        return new CombinedTable(new GroupedRows((Table) keys.evaluate(scope), new Column[]{Table.instanceColumn, first, second, third}, null, null));
    }

    /**
     * One row for each value of the key column, in the order the values first appear: the first
     * row with that value, with the group column holding all rows of the group.
     */
    public static Table groupBy(Table table, Column key, Column group) {
        Column[] columns = table.getColumns();
        // The group column is appended after all of the table's own columns.
        Column[] all = new Column[columns.length + 1];
        System.arraycopy(columns, 0, all, 0, columns.length);
        all[columns.length] = group;
        return new CombinedTable(new GroupedRows(table, all, key, group));
    }

    /**
     * Rows of a table on the given columns, grouped by a key column when one is given. The rows
     * are read only.
     */
    static final class GroupedRows implements RowSource {
        private final Table table;
        private final Column[] columns;
        private final Column key;
        private final Column group;

        GroupedRows(Table table, Column[] columns, Column key, Column group) {
            this.table = table;
            this.columns = columns;
            this.key = key;
            this.group = group;
        }

        public final Column[] getColumns3() {
            return this.columns;
        }

        public final List getRows2() {
            List rows = new ArrayList();
            Map groups = new HashMap();
            for (int i = 0; i < this.table.getRowCount(); i++) {
                RowMap row = new RowMap(this.table, i);
                // Without a key, every row is kept in source order and no grouping map is used.
                if (this.key == null) {
                    rows.add(row);
                    continue;
                }
                // The key value is used as a map key; a null value is allowed and collects all
                // rows without one.
                Object value = row.get(this.key);
                List members = (List) groups.get(value);
                if (members == null) {
                    members = new ArrayList();
                    groups.put(value, members);
                    // While grouping, rows holds the distinct key values in first-seen order, not
                    // the rows themselves.
                    rows.add(value);
                }
                members.add(row);
            }
            if (this.key == null) {
                return rows;
            }
            List grouped = new ArrayList();
            for (int i = 0; i < rows.size(); i++) {
                List members = (List) groups.get(rows.get(i));
                // Example: key values A, B, A give two rows. A's row is source row 0 with group
                // [row 0, row 2], and B's row is row 1 with group [row 1].
                grouped.add(((RowMap) members.get(0)).set(this.group, members));
            }
            return grouped;
        }

        /** Nothing is written back. */
        public final List filterRows(List rows) {
            return null;
        }

        public final Observable[] getChildSources() {
            return new Observable[]{this.table};
        }

        public final Integer getCount() {
            return null;
        }
    }

    /**
     * Builds the factory's table for the scope and again for its peer, then pairs their rows on
     * the key column.
     */
    public static Table pairWithPeer(Scope scope, BridgeFactory factory, Column key, Column left, Column right) {
        Table local = (Table) factory.create(scope);
        Table peer = (Table) factory.create(scope.getPeer());
        return new CombinedTable(new PairedRowSource(local, left, peer, right, key));
    }
}
