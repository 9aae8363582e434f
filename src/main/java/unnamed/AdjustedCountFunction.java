/*
 * Computes, per channel type, the amount left after a reservation. For every non-negative amount
 * it counts the target's circuits of that channel type, asks the rate's Mode how much that count
 * reserves, and maps the channel type to the remainder, floored at zero. The three sources are
 * read afresh on each evaluate call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class AdjustedCountFunction implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 amountsSource;
    private Scope context;
    private portal.publishers.ValueSource2 countsSource;
    private portal.publishers.ValueSource2 rateSource;

    AdjustedCountFunction(portal.publishers.ValueSource2 amountsSource, Scope context,
            portal.publishers.ValueSource2 countsSource, portal.publishers.ValueSource2 rateSource) {
        this.amountsSource = amountsSource;
        this.context = context;
        this.countsSource = countsSource;
        this.rateSource = rateSource;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] inputs) {
        HashMap result = new HashMap();
        Iterator entries = ((Map) this.amountsSource.getValue())
                .entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry;
            // Entries with a negative amount are skipped and get no key in the result.
            if (((Long) (entry = (Map.Entry) entries.next())
                    .getValue()).longValue() >= 0L) {
                CircuitFilter filter = new CircuitFilter(this.context.getTarget()
                        .getId(), wmt.common.framework.InterfaceType.ethernetAndTdm,
                        (ChannelType2) entry.getKey());
                Map counts;
                // A filter with no counts gives a count of zero instead of failing.
                int count = (counts = (Map) ((Map) this.countsSource
                        .getValue()).get(filter)) == null ? 0
                        : BucketMath.sumOf(counts.values());
                long reserved = ((Mode) this.rateSource.getValue()).amountFor(count);
                // Floored at zero: an amount of 10 with 4 reserved gives 6, and with 15 reserved
                // gives 0.
                result.put(entry.getKey(), RankTable.valueOf(Math.max(0L,
                        ((Long) entry.getValue()).longValue() - reserved)));
            }
        }

        return result;
    }
}
