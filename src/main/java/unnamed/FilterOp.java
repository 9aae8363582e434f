package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

/**
 * The channels of a circuit table whose end keys pass a filter: a map from each such key to the
 * sorted set of values its circuits use, as SynchChannels.groupByKey gives it.
 */
final class FilterOp implements Evaluator2 {
    private final MutableTable table;
    private final ObjectFilter filter;

    FilterOp(MutableTable table, ObjectFilter filter) {
        this.table = table;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] args) {
        Map result = new HashMap();
        Map groups = SynchChannels.groupByKey(table);
        for (Iterator it = groups.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (filter.applies(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
