package unnamed;

import java.util.Iterator;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * TRUE while the filter accepts the unit type of at least one of the component entries (the
 * expected type, or the detected one where none is expected).
 */
final class ConditionalBooleanFunction implements Evaluator2 {
    private final Scope context;
    private final Factories source;
    private final ObjectFilter filter;

    ConditionalBooleanFunction(Scope context, Factories source, ObjectFilter filter) {
        this.context = context;
        this.source = source;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources) {
        for (Iterator i = source.buildEntries().iterator(); i.hasNext();) {
            if (filter.applies(((ComponentInfo) i.next()).getAnyComponentType())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
