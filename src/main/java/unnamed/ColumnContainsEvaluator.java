package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Maps the value of the key column of each row to that row's value of the compared column, for
 * example each port to whether it is enabled; a later row with the same key wins.
 */
final class ColumnContainsEvaluator implements Evaluator2 {
    private Table table;
    private Column elements;
    private Column compared;

    ColumnContainsEvaluator(Table table, Column elements, Column compared) {
        this.table = table;
        this.elements = elements;
        this.compared = compared;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map result = new HashMap();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            result.put(this.table.getValue(i, this.elements), this.table.getValue(i, this.compared));
        }
        return result;
    }
}
