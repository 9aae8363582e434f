package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

/**
 * Builds the list of connectables that the scope's circuits run through: every end key of the
 * circuit table, once each, in the order the rows give them.
 */
public final class PipelineFactory {

    private PipelineFactory() {
    }

    public static ValueSource2 build(Scope scope) {
        MutableTable table = SynchChannels.circuitTable(scope);
        return new FunctionPublisher(new KeyList(table), table);
    }

    /** Lists the end keys of the table's rows. */
    private static final class KeyList implements Evaluator2 {
        private final MutableTable table;

        KeyList(MutableTable table) {
            this.table = table;
        }

        public final Object evaluate(ValueSource2[] args) {
            Set keys = new LinkedHashSet();
            for (int row = 0; row < table.getRowCount(); row++) {
                for (int i = 0; i < SynchChannels.PAIRS.length; i++) {
                    Object key = table.getValue(row, SynchChannels.PAIRS[i].first);
                    if (key != null) {
                        keys.add(key);
                    }
                }
            }
            return new ArrayList(keys);
        }
    }
}
