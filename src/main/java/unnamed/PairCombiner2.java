package unnamed;

/**
 * Joins two expressions into their product, as ProductExpression's factory.
 */
final class PairCombiner2 implements BinaryOperator {

    public final Expression apply(Expression expr1, Expression expr2) {
        return new ProductExpression(expr1, expr2);
    }
}
