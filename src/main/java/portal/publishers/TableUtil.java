/*
 * Static helpers over tables. They remove a set of row indices, find the row whose instance column
 * equals a value, link a master table through a ColumnMapFunction, and list which editable cells
 * would change when a table's state carries a sync request. differences takes the current rows,
 * has a RowLoader fill the pending rows through TransactionManager.runInNewStack, and compares the
 * two lists cell by cell.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ContextValidator;
import unnamed.DottedValue;
import unnamed.Pair;
import unnamed.TransactionManager;
import unnamed.ValueHolder3;

public final class TableUtil {
    public static void removeIndices(MutableTable table, Collection indices) {
        List sorted;
        // Duplicates are dropped and indices are removed from highest to lowest, so earlier
        // removals don't shift rows still waiting; {1, 4, 4} removes row 4, then row 1.
        Collections.reverse((sorted = new ArrayList(new TreeSet(indices))));
        for (Iterator iterator = sorted.iterator(); iterator.hasNext(); ) {
            table.removeRow((((Integer) iterator.next()).intValue()));
        }
    }

    public static ValueTable findRow(DottedValue value, Table table) {
        for (int index = 0; index < table.getRowCount(); index++) {
            // Rows are scanned in order and the first match wins. The value's equals decides, and
            // null means no row matched.
            if (value
                    .equals((table.getValue(index,
                            (PublishedTable3.instanceColumn))))) return (new IndexedRow(table, index));
        }
        return null;
    }

    public static Set differences(Table table) {
        Set ret;
        // A null or non-editable table, or one whose state has no sync request, yields an empty
        // set.
        if (table == null || !table.isEditable()) ret = new HashSet(); else {
            ErrorList state;
            if (!(state = table.getState()).hasSyncRequest()) ret = new HashSet(); else {
                List current = RowMap.getRows(table);
                List future = new ArrayList();
                // The loader fills future, and runInNewStack runs it before diffRows reads that
                // list.
                RowLoader loader = new RowLoader(table, state, future);
                TransactionManager.runInNewStack(loader);
                ret = diffRows(current, future);
            }
        }
        return ret;
    }

    private static Set diffRows(List current, List future) {
        Set ret = new HashSet();
        // Rows present in both lists are compared over the union of their columns. Each editable
        // column whose values differ, with two nulls counted as equal, adds a (column, row index)
        // pair.
        for (int index = 0; index < current.size() && index < future.size(); index++) {
            RowMap currentRow = ((RowMap) current.get(index));
            RowMap futureRow = ((RowMap) future.get(index));
            {
                {
                    Set set = new HashSet(Arrays.asList((currentRow.getColumns())));
                    set.addAll((Arrays.asList((futureRow.getColumns()))));
                    for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                        Column column;
                        if ((column = ((Column) iter.next())).isEditable() && !ContextValidator.equalsNullSafe((currentRow.get(column)),
                                (futureRow.get(column)))) ret.add((Pair.create(column, (ValueHolder3.boxInt(index)))));
                    }
                }
            }
        }
        // Rows in only one list count as changed in every editable column. With 2 current rows and
        // 4 future rows, rows 2 and 3 are added; the second call covers rows that were removed.
        addExtraRows(ret, current, future);
        addExtraRows(ret, future, current);
        return ret;
    }

    private static void addExtraRows(Set ret, List current, List future) {
        // Runs from the first list's size up to the second's, so it adds nothing unless the second
        // list is longer; the columns come from the longer list's rows.
        for (int index = (current.size()), end = (future.size()); index < end; index++) {
            Column[] columnsArray = ((RowMap) future.get(index)).getColumns();
            Column column;
            for (int columnsIndex = 0, columnsEnd = (columnsArray).length; columnsIndex < columnsEnd; columnsIndex++) {
                if ((column = columnsArray[columnsIndex]).isEditable()) ret.add((Pair.create(column, (ValueHolder3.boxInt(index)))));
            }
        }
    }

    public static ValueSource2 createLinked(Table master, BracketedCell linkedCell, Column lookupColumn) {
        // master goes both to the mapping function and as FunctionPublisher's second argument.
        return new FunctionPublisher(new ColumnMapFunction(master, linkedCell,
                lookupColumn), master);
    }
}
