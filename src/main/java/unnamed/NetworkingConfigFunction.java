package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Evaluator2;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Turns the filtered component entries into an operation over the model that the gate provides
 * for each of those components: its result maps each component's context to the model's value,
 * sorted by context (TrapSettingsModel lists the slots in that order), and a map written back sets
 * each component's model.
 */
final class NetworkingConfigFunction implements Evaluator2 {
    private final ValueSource2 entries;
    private final ModelProvider gate;
    private final Scope context;

    NetworkingConfigFunction(ValueSource2 entries, ModelProvider gate, Scope context) {
        this.entries = entries;
        this.gate = gate;
        this.context = context;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map models = new HashMap();
        for (Iterator i = ((List) entries.getValue()).iterator(); i.hasNext();) {
            ContextId id = ((ComponentInfo) i.next()).getContextId();
            models.put(id, gate.provideModel(context.withFramework(id)));
        }
        return new ModelMapOperation(models);
    }

    /** The values of the components' models, keyed by context. */
    private static final class ModelMapOperation implements Operation {
        private final Map models;

        ModelMapOperation(Map models) {
            this.models = models;
        }

        public final PublishedValue2[] getOperands() {
            List operands = new ArrayList(models.values());
            return (PublishedValue2[]) operands.toArray(new PublishedValue2[0]);
        }

        public final Object operate() {
            Map result = new TreeMap();
            for (Iterator i = models.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                ValueSource2 model = (ValueSource2) entry.getValue();
                if (model.hasValue()) {
                    result.put(entry.getKey(), model.getValue());
                }
            }
            return result;
        }

        public final void inverse(Object edited) {
            Map values = (Map) edited;
            for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                ValueSource2 model = (ValueSource2) models.get(entry.getKey());
                if (model != null && entry.getValue() != null) {
                    model.matches(entry.getValue());
                }
            }
        }
    }
}
