/*
 * Combines a left and a right Expression into a new Expression.
 */
package unnamed;

public interface BinaryOperator {
    public Expression apply(Expression left, Expression right);
}
