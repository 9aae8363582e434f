/*
 * Row source that pairs rows of two tables by index and yields, for each index, the
 * left-minus-right difference of the given integer columns, with optional total columns copied
 * from the left row. It lists both tables as child sources, and its row count is the larger of the
 * two tables' counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

public final class RowDifference implements RowSource {
    private Table left;
    private Table right;
    private Column[] columns;
    private Column[] totalColumns;

    public RowDifference(Table left, Table right, Column[] columns, Column[] totalColumns) {
        this.left = left;
        this.right = right;
        this.columns = columns;
        this.totalColumns = totalColumns;
    }

    public final Column[] getColumns3() {
        // Difference columns come first, followed by the total columns when any are given.
        return totalColumns == null ? columns : NamedColumn.concat(columns, totalColumns);
    }

    public final List getRows2() {
        List leftRows = RowMap.getRows(left);
        List rightRows = RowMap.getRows(right);

        List allRows = new ArrayList();

        // Runs to the longer table's length; an index missing on one side gives a null row there.
        for (int i = 0; i < leftRows.size() || i < rightRows.size(); i++) {
            RowMap leftRow = i < leftRows.size() ? (RowMap) leftRows.get(i) : null;
            RowMap rightRow = i < rightRows.size() ? (RowMap) rightRows.get(i) : null;

            Map difference = new HashMap();

            // Each column needs an IntHolder in both rows. For example, left 10 and right 4 give
            // 6; with left 3 rows and right 2, row 2 gets zero in every column.
            for (Column columns1 : columns)
                if (leftRow != null && rightRow != null)
                    difference.put(columns1, ((IntHolder) leftRow.get(columns1)).subtract((IntHolder) rightRow.get(columns1)));
                else
                    difference.put(columns1, IntHolder.ZERO);

            // Total columns are copied from the left row; they are left out when there are no
            // total columns or no left row at this index.
            if (totalColumns != null && leftRow != null)
                for (Column totalColumns1 : totalColumns)
                    difference.put(totalColumns1, leftRow.get(totalColumns1));

            // Each result row is a new RowMap over its own map.
            allRows.add(new RowMap(difference));
        }

        return allRows;
    }

    public final List filterRows(List rows) {
        return null;
    }

    public final Observable[] getChildSources() {
        // Both input tables are reported as sources this row source depends on.
        return new Observable[]{left, right};
    }

    public final Integer getCount() {
        // Matches the number of rows built by getRows2, for example max(3, 2) = 3.
        return ValueHolder3.boxInt(Math.max(left.getRowCount(), right.getRowCount()));
    }
}
