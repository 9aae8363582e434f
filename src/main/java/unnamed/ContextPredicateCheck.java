package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Keeps those component entries that the filter accepts, in their order.
 */
final class ContextPredicateCheck implements Evaluator2 {

    private final Scope context;

    private final Factories source;

    private final ObjectFilter filter;

    ContextPredicateCheck(Scope context, Factories source, ObjectFilter filter) {
        this.context = context;
        this.source = source;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        for (Iterator i = source.buildEntries().iterator(); i.hasNext();) {
            Object entry = i.next();
            if (filter.applies(entry)) {
                result.add(entry);
            }
        }
        return result;
    }
}
