package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The toolbar state of a service panel from its selection mode: ENABLED while the selection is
 * one the toolbar's controls can act on, DISABLED otherwise.
 */
final class ToolbarStateFunction implements Evaluator2 {
    private final ServicePanel owner;

    ToolbarStateFunction(ServicePanel owner) {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return SelectionCondition.DEFAULT.accepts(sources[0].getValue()) ? ToolbarMode.ENABLED : ToolbarMode.DISABLED;
    }
}
