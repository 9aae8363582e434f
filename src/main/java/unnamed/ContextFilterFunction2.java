package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Keeps those entries of the detailed component list, ODUs included, whose unit type the filter
 * accepts (the filters given are unit-type filters, as ConditionalBooleanFunction reads them), in
 * their order.
 */
final class ContextFilterFunction2 implements Evaluator2 {
    private final Factories source;
    private final ObjectFilter filter;

    ContextFilterFunction2(Factories source, ObjectFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        for (Iterator i = source.buildDetailedEntries().iterator(); i.hasNext();) {
            ComponentInfo entry = (ComponentInfo) i.next();
            if (filter.applies(entry.getAnyComponentType())) {
                result.add(entry);
            }
        }
        return result;
    }
}
