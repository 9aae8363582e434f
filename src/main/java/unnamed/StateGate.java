/*
 * Computes a Boolean gate from a table of circuit keys, an interface type, a list of keys and a
 * map of counts per key. If no row holds a key whose circuit type can pair with the interface
 * type, the gate is open. If such a row exists, the gate is closed, unless the type is wayside and
 * no wayside key in the list has a positive count.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

final class StateGate implements Evaluator2 {
    private MutableTable table;
    private InterfaceType type;
    private ValueSource2 keySource, countSource;

    StateGate(MutableTable table, InterfaceType type, ValueSource2 keySource, ValueSource2 countSource) {
        this.table = table;
        this.type = type;
        this.keySource = keySource;
        this.countSource = countSource;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        int matched = 0;
        // Only the first column of each pair in SynchChannels.PAIRS is checked. The break leaves
        // only the pair loop, so later rows are still read, but matched stays 1 once it is set.
        for (int row = 0; row < this.table.getRowCount(); row++) {
            for (PublisherPair pair: SynchChannels.PAIRS) {
                if (this.type.canPairWith(((CircuitKey) this.table.getValue(row, pair.first)).getCircuitType())) {
                    matched = 1;
                    break;
                }
            }
        }

        boolean result;
        if (this.type == InterfaceType.wayside && matched != 0) {
            // A wayside key that is missing from the count map, or has a count of zero, does not
            // close the gate. An empty list yields true.
            for (Iterator iter = ((List) this.keySource.getValue()).iterator(); true; ) {
                if (!iter.hasNext()) {
                    result = true;
                    break;
                }

                CircuitKey key = (CircuitKey) iter.next();
                if (key.getCircuitType() == InterfaceType.wayside) {
                    Integer count;
                    if ((count = (Integer) ((Map) this.countSource.getValue()).get(key)) != null) {
                        if (count.intValue() > 0) {
                            result = false;
                            break;
                        }
                    }
                }
            }

        } else if (matched == 0) {
            result = true;

        } else {
            result = false;
        }

        return CalendarFormatter.toBoolean(result);
    }
}
