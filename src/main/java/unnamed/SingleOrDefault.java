/*
 * Evaluates to the single element of the list source when the list holds exactly one. An empty
 * list, or one with two or more elements, yields the default source's value instead.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SingleOrDefault implements Evaluator2 {

    private ValueSource2 list;
    private ValueSource2 defaultData;

    SingleOrDefault(final ReportTableModel a, final ValueSource2 list, final ValueSource2 defaultData) {
        this.list = list;
        this.defaultData = defaultData;
    }

    public final Object evaluate(final ValueSource2 args[]) {

        if (((List) list.getValue()).size() == 1) {
            return ((List) list.getValue()).get(0);
        } else {
            return defaultData.getValue();
        }
    }
}
