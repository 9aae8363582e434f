package wmt.common.gui.views;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import unnamed.IntHolder;

/**
 * Counts things for a publisher. Made with a panel, it tells whether the panel's source holds
 * anything (a non-empty collection, a positive number, any other value); made with a type source
 * and a table, it gives for each column of the table the number of rows that hold a value there.
 */
public final class CountOp implements Evaluator2 {

    private final ActivationPanel owner;

    private final ValueSource2 typeSource;

    private final Table table;

    public CountOp(ActivationPanel owner) {
        this.owner = owner;
        this.typeSource = null;
        this.table = null;
    }

    public CountOp(ValueSource2 typeSource, Table table) {
        this.owner = null;
        this.typeSource = typeSource;
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        if (table == null) {
            return Boolean.valueOf(hasAny(sources[0].getValue()));
        }
        Map counts = new HashMap();
        if (typeSource.getValue() == null) {
            return counts;
        }
        Column[] columns = table.getColumns();
        for (int c = 0; c < columns.length; c++) {
            int count = 0;
            for (int row = 0; row < table.getRowCount(); row++) {
                Object value = table.getValue(row, columns[c]);
                if (value != null && !Boolean.FALSE.equals(value)) {
                    count++;
                }
            }
            counts.put(columns[c], new IntHolder(count));
        }
        return counts;
    }

    private static boolean hasAny(Object value) {
        if (value instanceof Collection) {
            return !((Collection) value).isEmpty();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() > 0;
        }
        return value != null;
    }
}
