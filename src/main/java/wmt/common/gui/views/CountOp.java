package wmt.common.gui.views;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import unnamed.SynchChannels;

/**
 * Counts things for a publisher. Made with a panel, it tells whether the panel's source holds
 * anything (a non-empty collection, a positive number, any other value); made with the terminal's
 * circuit type and its channel table (SynchChannels.countRows), it gives for each column the value
 * of the row of that circuit type (its capacity key), as the channel counts (TDM_DEF, AUX_DEF,
 * WAYSIDE_DEF) of the type; nothing while the type has no row.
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
        Object type = typeSource.getValue();
        Column[] columns = table.getColumns();
        for (int row = 0; type != null && row < table.getRowCount(); row++) {
            if (type.equals(table.getValue(row, SynchChannels.capacityKey))) {
                for (int c = 0; c < columns.length; c++) {
                    counts.put(columns[c], table.getValue(row, columns[c]));
                }
                break;
            }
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
