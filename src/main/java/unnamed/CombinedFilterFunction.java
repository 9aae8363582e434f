package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Joins the lists that several filters publish into one read-only list, in the order of the
 * filters; a filter with no value yet adds nothing.
 */
final class CombinedFilterFunction implements Evaluator2 {
    private final List sources;

    CombinedFilterFunction(List sources) {
        this.sources = sources;
    }

    public final Object evaluate(ValueSource2[] operands) {
        List result = new ArrayList();
        Iterator it = sources.iterator();
        while (it.hasNext()) {
            Object value = ((ValueSource2) it.next()).getValue();
            if (value != null) {
                result.addAll((Collection) value);
            }
        }
        return Collections.unmodifiableList(result);
    }
}
