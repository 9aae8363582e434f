package portal.publishers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.ObjectFilter;

/**
 * The items of the source's collection that the filter source's filter accepts, in their order.
 */
final class FilterFunction implements Evaluator2 {
    private final ValueSource2 source;
    private final ValueSource2 filter;

    FilterFunction(ValueSource2 source, ValueSource2 filter) {
        this.source = source;
        this.filter = filter;
    }

    public final Object evaluate(ValueSource2[] sources) {
        ObjectFilter accepts = (ObjectFilter) filter.getValue();
        List result = new ArrayList();
        for (Iterator iterator = ((Collection) source.getValue()).iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (accepts.applies(item))
                result.add(item);
        }
        return result;
    }
}
