package portal.config.ethernet.ce;

import java.util.ArrayList;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.IndexedSource;
import portal.publishers.ValueSource2;

import unnamed.ColumnValues;
import unnamed.IntHolder;

import unnamed.EnumBase;

/**
 * Evaluates to the 1-based positions of the rows whose value equals the target, as values for the
 * given column.
 */
final class MatchingIndexLookup implements Evaluator2 {

    private EnumBase targetValue;
    private IndexedSource rowList;
    private Column valueCell;

    MatchingIndexLookup(IndexedSource rowList,
            EnumBase targetValue,
            Column valueCell) {
        this.rowList = rowList;
        this.targetValue = targetValue;
        this.valueCell = valueCell;
    }

    public Object evaluate(ValueSource2[] operands) {
        // 1-based positions of the rows equal to the target value
        ArrayList l = new ArrayList();
        for (int i = 0; i < rowList.getRowCount(); i++) {
            // Every row value is cast to EnumBase, so a row holding another type throws here.
            if (((EnumBase) rowList.getValue(i)).equals(targetValue)) {
                // Positions are 1-based: a match in row 0 is stored as 1.
                l.add(new IntHolder(i + 1));
            }
        }
        return new ColumnValues(
                valueCell,
                l);
    }
}
