package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Logical not of a boolean expression: the opposite value, keeping the operand's reason.
 */
final class NotOperation implements Evaluator2 {
    private final ValueSource2 operand;

    NotOperation(ValueSource2 operand) {
        this.operand = operand;
    }

    public final Object evaluate(ValueSource2[] sources) {
        // The only source is the operand, handed in by the function publisher.
        BooleanLogic value = (BooleanLogic) sources[0].getValue();
        return new BooleanLogic(!value.getVal(), value.getReason());
    }
}
