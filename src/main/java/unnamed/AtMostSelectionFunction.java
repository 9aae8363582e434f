package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Builds the filter that accepts every item up to the selected one; with nothing selected all
 * items pass.
 */
final class AtMostSelectionFunction implements Evaluator2 {
    private final ValueSource2 selection;

    AtMostSelectionFunction(ValueSource2 selection) {
        this.selection = selection;
    }

    public final Object evaluate(ValueSource2[] sources) {
        // The one source is the selection, handed in by the function publisher.
        Object selected = sources[0].getValue();
        if (selected == null) {
            return new AcceptAllFilter();
        }
        return new AtMostFilter((Comparable) selected);
    }
}
