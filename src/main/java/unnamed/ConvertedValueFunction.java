package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The endpoints of a synchronised circuit: the synch keys (the keys of the synch channel sizes)
 * other than the panel's own key; none while the keys are not known.
 */
final class ConvertedValueFunction implements Evaluator2 {

    private final ConnectableTablePanel owner;

    private final CircuitKey key;

    private final ValueSource2 entries;

    ConvertedValueFunction(ConnectableTablePanel owner, CircuitKey key, ValueSource2 entries) {
        this.owner = owner;
        this.key = key;
        this.entries = entries;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List endpoints = new ArrayList();
        Object value = entries.getValue();
        if (value instanceof Map) {
            value = ((Map) value).keySet();
        }
        if (value instanceof Collection) {
            for (Iterator i = ((Collection) value).iterator(); i.hasNext();) {
                Object entry = i.next();
                if (!key.equals(entry)) {
                    endpoints.add(entry);
                }
            }
        }
        return endpoints;
    }
}
