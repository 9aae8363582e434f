package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Logical and of boolean expressions: the first false operand, with its reason, is the result;
 * when all are true the last operand is.
 */
final class AndOperation implements Evaluator2 {
    private final ValueSource2[] operands;

    AndOperation(ValueSource2[] operands) {
        this.operands = operands;
    }

    public final Object evaluate(ValueSource2[] sources) {
        BooleanLogic result = new BooleanLogic(true, null);
        // The sources are the operands, handed in by the function publisher in the same order.
        for (int i = 0; i < sources.length; i++) {
            result = (BooleanLogic) sources[i].getValue();
            if (!result.getVal()) {
                return result;
            }
        }
        return result;
    }
}
