/*
 * Reports whether any row of a circuit table has, in the first column of any
 * CircuitBuilder.endpoints pair, a circuit key whose context equals the given one. The scan stops
 * at the first match, and an empty table yields false.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class ContainsFunction implements Evaluator2 {
    private MutableTable publisher;
    private ContextId kind;


    ContainsFunction(MutableTable model, ContextId id) {
        this.publisher = model;
        this.kind = id;
    }

    public final Object evaluate(ValueSource2[] args) {
        for(int row = 0; row < this.publisher.getRowCount(); ++row) {
            PublisherPair[] pairs;
            int count = (pairs = CircuitBuilder.endpoints).length;

            for(int i = 0; i < count; ++i) {
                PublisherPair p = pairs[i];
                // The cell is assumed to hold a non-null CircuitKey; any other value fails the
                // cast.
                CircuitKey circuit = (CircuitKey)this.publisher.getValue(row, p.first);
                if (this.kind.equals(circuit.getContextId())) {
                    return CalendarFormatter.toBoolean(true);
                }
            }
        }

        return CalendarFormatter.toBoolean(false);
    }


}
