/*
 * Evaluates to a ContainsPredicate built from this provider and the list currently held by the
 * value source.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ListValueProvider implements Evaluator2 {

    private final ValueSource2 valuesource;

    ListValueProvider(SensorTabsPanel panel, ValueSource2 source) {
        valuesource = source;
    }

    public final Object evaluate(ValueSource2 sources[]) {
        // Throws a ClassCastException if the value is not a List.
        List list = (List) this.valuesource.getValue();
        return new ContainsPredicate(this, list);
    }
}
