/*
 * Reports whether any row of a circuit table has an endpoint circuit key matching both the given
 * context and the given channel type. It checks the first column of every CircuitBuilder.endpoints
 * pair and returns at the first match. An empty table yields false.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class MatchFunction implements Evaluator2 {
    private MutableTable publisher;
    private ContextId kind;
    private ChannelType2 type;


    MatchFunction(MutableTable mdl, ContextId id, ChannelType2 match) {
        this.publisher = mdl;
        this.kind = id;
        this.type = match;
    }

    public final Object evaluate(ValueSource2[] args) {
        for(int row = 0; row < this.publisher.getRowCount(); ++row) {
            PublisherPair[] pairs;
            int count = (pairs = CircuitBuilder.endpoints).length;

            for(int i = 0; i < count; ++i) {
                PublisherPair p = pairs[i];
                CircuitKey circuit = (CircuitKey)this.publisher.getValue(row, p.first);
                // Both tests must hold on the same key; a matching context with another
                // sub-connectable type does not count.
                if (this.kind.equals(circuit.getContextId()) && this.type.equals(circuit.getSubConnectable())) {
                    return CalendarFormatter.toBoolean(true);
                }
            }
        }

        return CalendarFormatter.toBoolean(false);
    }


}
