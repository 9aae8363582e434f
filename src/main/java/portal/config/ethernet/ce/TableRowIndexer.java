/*
 * Stores rows whose key column holds ObjectRule values by replacing each key with a small integer
 * index, then restores the keys on read. rowsWith numbers the distinct keys, writes each row into
 * the target columns with its index in indexColumn, and lets every distinct rule apply itself to
 * the source columns at its index. rowsFor reads the target rows back and asks the mapper to
 * rebuild each key from the source columns at the stored index. The two methods rely on the mapper
 * reconstructing what apply wrote.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.TableColumns;
import portal.publishers.TableSource;

import unnamed.IntHolder;
import unnamed.ResolvableLookup;
import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.ValueHolder3;

public final class TableRowIndexer implements TableSource {
    private final TableColumns sourceColumns;
    private final TableColumns targetColumns;
    private final Column keyColumn;
    private final ResolvableLookup mapper;
    private final Column indexColumn;
    private static boolean assertionsDisabled;
    private static Class ownClass;

    static {
        Class cls;
        if((cls = ownClass) == null) {
            cls = (new TableRowIndexer[0]).getClass().getComponentType();
            ownClass = cls;
        }

        // Mirrors the assert statement: the key-column checks below run only when assertions are
        // enabled for this class.
        assertionsDisabled = !cls.desiredAssertionStatus();
    }

    public static TableSource create(Column keyColumn, Column indexColumn, ResolvableLookup mapper, TableColumns sourceColumns, TableColumns targetColumns) {
        return new TableRowIndexer(keyColumn, indexColumn, mapper, sourceColumns, targetColumns);
    }

    private TableRowIndexer(Column keyColumn, Column indexColumn, ResolvableLookup mapper, TableColumns sourceColumns, TableColumns targetColumns) {
        this.keyColumn = keyColumn;
        this.indexColumn = indexColumn;
        this.mapper = mapper;
        this.sourceColumns = sourceColumns;
        this.targetColumns = targetColumns;
    }

    public final Observable[] getOperands() {
        return new Observable[]{this.sourceColumns, this.targetColumns};
    }

    public final Integer getCount() {
        // No row count is given.
        return null;
    }

    public final List rowsWith(List rowss, Object rowss_) {
        TableColumns columns=(TableColumns)rowss_;
        // The column set passed in must include the key column.
        if(!assertionsDisabled && !Arrays.asList(columns.getColumns()).contains(this.keyColumn)) {
            throw new AssertionError();
        } else {
            List keys = new ArrayList();
            int rowIndex = 0;

            for(Iterator rowIterator = rowss.iterator(); rowIterator.hasNext(); ++rowIndex) {
                RowMap row = (RowMap)rowIterator.next();
                ObjectRule key = (ObjectRule)row.get(this.keyColumn);
                int keyIndex;
                // Keys are compared with equals in first-seen order, so keys A, B, A give the rows
                // indices 0, 1, 0; indexOf makes each lookup linear in the number of distinct
                // keys.
                if((keyIndex = keys.indexOf(key)) < 0) {
                    keyIndex = keys.size();
                    keys.add(key);
                }

                // Each row goes to the target columns at its position in the input list.
                row.setRow(this.targetColumns, rowIndex);
                this.targetColumns.setValueAt(rowIndex, this.indexColumn, new IntHolder(keyIndex));
            }

            int ruleIndex = 0;

            // Each distinct rule is applied once with its index, so A is applied at 0 and B at 1.
            for(Iterator keyIterator = keys.iterator(); keyIterator.hasNext(); ++ruleIndex) {
                ((ObjectRule)keyIterator.next()).apply(Pair.create(this.sourceColumns, ValueHolder3.boxInt(ruleIndex)));
            }

            // Always returns null.
            return null;
        }
    }

    public final List rowsFor(Object rows) {
        TableColumns columns=(TableColumns)rows;
        if (!assertionsDisabled && !Arrays.asList(columns.getColumns()).contains(this.keyColumn)) {
            throw new AssertionError();
        } else {
            List list = new ArrayList();
            Iterator rowIterator = RowMap.getRows(this.targetColumns).iterator();
            while(rowIterator.hasNext()) {
                RowMap rowmap=(RowMap)rowIterator.next();
                int elementindex;
                // The key is rebuilt by the mapper from the source columns at the index stored in
                // the row, not taken from the rule instance written earlier.
                ObjectRule keyelement=this.mapper.resolve(Pair.create(this.sourceColumns, ValueHolder3.boxInt(elementindex=((IntHolder)rowmap.get(this.indexColumn)).intValue())));
                list.add(rowmap.set(this.keyColumn, keyelement));
            }
            return list;
        }
    }
}
