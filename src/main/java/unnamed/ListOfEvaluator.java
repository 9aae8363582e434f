package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the current values of several sources as one list, in the order of the sources.
 */
final class ListOfEvaluator implements Evaluator2 {

    private final ValueSource2[] sources;

    ListOfEvaluator(ValueSource2[] sources) {
        this.sources = sources;
    }

    public final Object evaluate(ValueSource2[] inputs) {
        List values = new ArrayList();
        for (int i = 0; i < sources.length; i++) {
            values.add(sources[i].getValue());
        }
        return values;
    }
}
