package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Row state of a circuit table view: true while the view's source value is true and its active
 * port can be connected.
 */
final class RowStateFunction implements Evaluator2 {
    private final CircuitTableView owner;

    RowStateFunction(CircuitTableView owner) {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources) {
        boolean source = owner.sourceValue.hasValue() && ((Boolean) owner.sourceValue.getValue()).booleanValue();
        return Boolean.valueOf(source && owner.hasConnectable());
    }
}
