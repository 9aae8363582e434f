package unnamed;

/**
 * Joins two expressions into one combined expression.
 */
final class PairCombiner2 implements BinaryOperator {

    public final Expression apply(Expression expr1, Expression expr2) {
        return new CombinedExpression((ManagedObject) expr1, (ManagedObject) expr2);
    }
}
