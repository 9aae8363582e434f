package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * Extracts from the circuit rows of a scope the units they use: for each unit, at either end of
 * any circuit, the highest port a circuit takes on it, as an IntHolder. The units follow the
 * circuit table.
 */
final class ExtractUnitFunction implements Operation {
    private final Scope scope;
    private final MutableTable circuits;

    ExtractUnitFunction(Scope scope, MutableTable circuits) {
        this.scope = scope;
        this.circuits = circuits;
    }

    public final Object operate() {
        Map units = new HashMap();
        for (int row = 0; row < circuits.getRowCount(); row++) {
            for (int end = 0; end < CircuitBuilder.endpoints.length; end++) {
                Object key = circuits.getValue(row, CircuitBuilder.endpoints[end].first);
                Object ports = circuits.getValue(row, CircuitBuilder.endpoints[end].second);
                if (key == null || !(ports instanceof ValueSet) || !((ValueSet) ports).isValid()) {
                    continue;
                }
                int highest = ((ValueSet) ports).getMax();
                IntHolder known = (IntHolder) units.get(key);
                if (known == null || known.intValue() < highest) {
                    units.put(key, new IntHolder(highest));
                }
            }
        }
        return units;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { circuits };
    }

    /** The units follow from the circuits, so an edited map is not written anywhere. */
    public final void inverse(Object edited) {
        // Nothing to write: change the circuits instead.
    }
}
