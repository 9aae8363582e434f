package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Spreads a sensor set's average over the rows of its channel table: one share for each row, in
 * row order, the remainder going to the first rows. No average or no rows gives an empty list.
 */
final class DistributionFunction implements Evaluator2 {

    private SensorPublisherSet owner;

    private final Table table;

    DistributionFunction(SensorPublisherSet owner, Table table) {
        this.owner = owner;
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List shares = new ArrayList();
        Object value = owner.averageStream.getValue();
        int rows = table.getRowCount();
        if (!(value instanceof Number) || rows <= 0) {
            return shares;
        }
        int total = ((Number) value).intValue();
        int share = total / rows;
        int remainder = total % rows;
        for (int row = 0; row < rows; row++) {
            shares.add(new IntHolder(row < remainder ? share + 1 : share));
        }
        return shares;
    }
}
