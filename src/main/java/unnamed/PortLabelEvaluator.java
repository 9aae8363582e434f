package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The label shown under a module panel: the label of the unit's port, or the name of the unit's
 * context while the port has no label.
 */
final class PortLabelEvaluator implements Evaluator2 {
    private final ValueSource2 label;
    private final Scope context;

    PortLabelEvaluator(ValueSource2 label, Scope context) {
        this.label = label;
        this.context = context;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object text = label.getValue();
        if (text == null || text.toString().trim().length() == 0) {
            return context.getFramework().getDisplayName();
        }
        return text.toString();
    }
}
