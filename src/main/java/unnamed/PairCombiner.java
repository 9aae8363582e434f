package unnamed;

/**
 * PairCombiner combines two expressions into a SubtractionExpression.
 */
final class PairCombiner implements BinaryOperator {

    public final Expression apply(Expression left, Expression right) {
        // The left operand is the minuend and the right the subtrahend.
        return new SubtractionExpression(left, right);
    }
}
