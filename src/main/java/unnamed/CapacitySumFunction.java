package unnamed;

import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Counts the slot groups of a VC capacity table, as VcCapacityPanel.countGroups does, with the
 * slot sets read from the given source.
 */
final class CapacitySumFunction implements Evaluator2 {
    private final Table table;
    private final ValueSource2 slotSets;

    CapacitySumFunction(Table table, ValueSource2 slotSets) {
        this.table = table;
        this.slotSets = slotSets;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return new IntHolder(VcCapacityPanel.countGroups(table, (Set) slotSets.getValue()));
    }
}
