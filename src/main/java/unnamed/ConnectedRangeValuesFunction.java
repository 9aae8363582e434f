package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Counts the distinct values over the ranges of the rows whose connectable is connected: the
 * bitrate the circuit's rows take up. Values shared by several rows count once.
 */
final class ConnectedRangeValuesFunction implements Evaluator2 {

    private final Table table;

    ConnectedRangeValuesFunction(ConnectableTablePanel panel, Table table) {
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Set set = new HashSet();
        for (int i = 0; i < table.getRowCount(); i++) {
            if (RangeAllocator2.isConnected(table, i, RangeAllocator2.display)) {
                ValueRange range = (ValueRange) table.getValue(i, RangeAllocator2.range);
                set.addAll(range.getRange().getValues());
            }
        }
        // With no connected rows the result is a count of zero.
        return new IntHolder(set.size());
    }
}
