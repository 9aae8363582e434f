package portal.publishers;

/**
 * Evaluates a fixed set of operands with an evaluator, and passes edited
 * results back to the evaluator when it is also an applier.
 */
final class OperandFunction implements Evaluator2, Applier {
    private final ValueSource2[] operands;
    private final Evaluator2 evaluator;
    OperandFunction(ValueSource2[] operands, Evaluator2 evaluator) {
        this.operands = operands;
        this.evaluator = evaluator;
    }
    /**
     * The argument is ignored; the operands given at construction are always used.
     */
    public final Object evaluate(ValueSource2[] operands) {
        return evaluator.evaluate(this.operands);
    }
    public final void apply(Object result, ValueSource2[] wrap) {
        // An evaluator that is not also an applier makes edits of the result silently ignored.
        if (evaluator instanceof Applier) {
            ((Applier)evaluator).apply(result, operands);
        }
    }
}
