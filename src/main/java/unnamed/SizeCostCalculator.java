/*
 * Estimates a cost from the table rows where some pair's first column passes a filter. Rows
 * flagged uni add endpoint and port combinations to a cable set. Other rows add
 * SynchChannels.sizeCost and record their ports per entry. Gaps in each port set are then charged,
 * and the result is half the combined total, rounded up.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

final class SizeCostCalculator implements Evaluator2 {
    private MutableTable costs;
    private ObjectFilter filter;

    SizeCostCalculator(MutableTable table, ObjectFilter filter) {
        this.costs = table;
        this.filter = filter;
    }

    /**
     * Returns true as soon as one pair's first column passes. Rows with no passing pair are
     * skipped.
     */
    private static boolean anyApplies(MutableTable table, int row, ObjectFilter filter) {
        for(PublisherPair pair: SynchChannels.PAIRS) {
            if(filter.applies(table.getValue(row, pair.first))) {
                return true;
            }
        }

        return false;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        int total = 0;

        Map entries = new HashMap();
        Set cables = new HashSet();
        for(int row = 0; row < this.costs.getRowCount(); row++) {
            if(anyApplies(this.costs, row, this.filter)) {
                // The uni flag column must hold a non-null Boolean. Uni rows add no size cost and
                // contribute only the first endpoint pair.
                if(((Boolean) this.costs.getValue(row, CircuitBuilder.uniFlagKey)).booleanValue()) {
                    final CircuitKey key = (CircuitKey) this.costs.getValue(row, CircuitBuilder.endpoints[0].first);
                    final ValueSet ports = (ValueSet) this.costs.getValue(row, CircuitBuilder.endpoints[0].second);
                    for(Iterator iter = ports.iterator(); iter.hasNext(); ) {
                        final int p = ((Integer) iter.next()).intValue();
                        cables.add(new ConnectionEndpoint(key, p));

                    }

                } else {
                    final int size = ((ValueSet) this.costs.getValue(row, SynchChannels.PAIRS[0].second)).getSize();
                    total += SynchChannels.sizeCost(size, row, this.costs);
                    SynchChannels.collectPorts(this.costs, row, entries);

                }

            }

        }

        // Gaps below the highest used port count twice
        for(Iterator iter = entries.values().iterator(); iter.hasNext(); ) {
            final SortedSet ports = (SortedSet) iter.next();
            if(!ports.isEmpty()) {
                final int lastPort = ((Integer) ports.last()).intValue();
                if(lastPort > ports.size()) {
                    // For example, ports {1, 2, 5} give lastPort 5 and size 3, so two gaps add 4.
                    total += (lastPort - ports.size()) << 1;

                }

            }

        }

        // Adding 1 before the integer division rounds up: a total of 7 and 2 cables give (7 + 1 +
        // 2) / 2 = 5.
        return new IntHolder((total + 1 + cables.size()) / 2);

    }
}
