package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Logical or of boolean expressions: the first true operand is the result; when all are false
 * the last operand, with its reason, is.
 */
final class OrOperation implements Evaluator2 {
    private final ValueSource2[] operands;

    OrOperation(ValueSource2[] operands) {
        this.operands = operands;
    }

    public final Object evaluate(ValueSource2[] sources) {
        BooleanLogic result = new BooleanLogic(false, null);
        // The sources are the operands, handed in by the function publisher in the same order.
        for (int i = 0; i < sources.length; i++) {
            result = (BooleanLogic) sources[i].getValue();
            if (result.getVal()) {
                return result;
            }
        }
        return result;
    }
}
