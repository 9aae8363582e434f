/*
 * Lets an operation act as an evaluator and a result provider. The scalar and byte arguments are
 * not kept.
 */
package portal.publishers;

final class OperationEvaluator
    implements ResultProvider, Evaluator2
{

    private OperationEvaluator(OperationScalar operationscalar, Operation operation, byte byte0)
    {
        super();
        this.operation = operation;
    }

    public final Object evaluate(ValueSource2 valuesource2[])
    {
        // The source array is ignored; the operation reads its own operands.
        return operation.operate();
    }

    public final ErrorInfo getResult()
    {
        // The operation must also be a ResultProvider, or the cast throws. OperationScalar creates
        // this evaluator only in that case.
        return ((ResultProvider)operation).getResult();
    }

    OperationEvaluator(OperationScalar operationscalar, Operation operation)
    {
        this(operationscalar, operation, (byte)0);
    }

    private final Operation operation;
}
