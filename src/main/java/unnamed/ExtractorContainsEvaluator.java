package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Maps the key that the extractor reads from each row of the table to that row's value of the
 * compared column; a later row with the same key wins.
 */
final class ExtractorContainsEvaluator implements Evaluator2 {
    private Table table;
    private ValueExtractor extractor;
    private Column compared;

    ExtractorContainsEvaluator(Table table, ValueExtractor extractor, Column compared) {
        this.table = table;
        this.extractor = extractor;
        this.compared = compared;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map result = new HashMap();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            result.put(this.extractor.extract(new RowMap(this.table, i)), this.table.getValue(i, this.compared));
        }
        return result;
    }
}
