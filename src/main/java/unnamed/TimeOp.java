package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

/**
 * Whether the circuit table holds a circuit with an end of the given interface type.
 */
final class TimeOp implements Evaluator2 {
    private final MutableTable table;
    private final InterfaceType type;

    TimeOp(MutableTable table, InterfaceType type) {
        this.table = table;
        this.type = type;
    }

    public final Object evaluate(ValueSource2[] args) {
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int i = 0; i < SynchChannels.PAIRS.length; i++) {
                CircuitKey key = (CircuitKey) table.getValue(row, SynchChannels.PAIRS[i].first);
                if (key != null && key.getCircuitType() == type) {
                    return CalendarFormatter.toBoolean(true);
                }
            }
        }
        return CalendarFormatter.toBoolean(false);
    }
}
