/*
 * Gathers into a HashSet the distinct values from the first column of every pair in
 * SynchChannels.PAIRS, across all table rows, optionally keeping only rows whose uni flag matches.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class ValueCollector implements Evaluator2 {
    private Table source;
    private Boolean uniFlag;

    ValueCollector(Table table, Boolean uniFlag) {
        this.source = table;
        this.uniFlag = uniFlag;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        Set collector = new HashSet();
        for (int row = 0; row < this.source.getRowCount(); row++) {
            // The match uses ==, so only the same Boolean instance counts. A null flag takes every
            // row.
            if (this.uniFlag == null || this.uniFlag == this.source.getValue(row, CircuitBuilder.uniFlagKey)) {
                for (PublisherPair pair: SynchChannels.PAIRS) {
                    collector.add(this.source.getValue(row, pair.first));
                }
            }
        }

        return collector;
    }
}
