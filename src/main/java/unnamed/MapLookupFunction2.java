package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Gives each session context of a table the rank that applies to it: a map from the instance of
 * each row to the default rank.
 */
final class MapLookupFunction2 implements Evaluator2 {

    private final Table sessions;

    private final ValueSource2 defaultRank;

    MapLookupFunction2(Table sessions, ValueSource2 defaultRank) {
        this.sessions = sessions;
        this.defaultRank = defaultRank;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map ranks = new HashMap();
        Object rank = defaultRank.getValue();
        for (int row = 0; row < sessions.getRowCount(); row++) {
            ranks.put(sessions.getValue(row, Table.instanceColumn), rank);
        }
        return ranks;
    }
}
