/*
 * An expression node that evaluates both operands against the same context map and subtracts the
 * right IntHolder from the left. Equality and hashing compare the two operand fields reflectively.
 */
package unnamed;

import java.util.Map;

/**
 * Computes the result of subtracting one {@link IntHolder} from another.
 */
public final class SubtractionExpression implements Evaluator2, Expression
{
    public static final BinaryOperator FACTORY = new PairCombiner();

    private final Evaluator2 _lhs, _rhs;

    public SubtractionExpression(Expression lhs, Expression rhs)
    {
        // Both operands must also implement Evaluator2; otherwise the cast throws
        // ClassCastException at construction.
        this._lhs = (Evaluator2) lhs;
        this._rhs = (Evaluator2) rhs;
    }

    @Override
    public final IntHolder evaluate(Map context)
    {
        // The left operand is evaluated before the right one.
        return _lhs.evaluate(context).subtract(_rhs.evaluate(context));
    }

    @Override
    public final boolean equals(Object other)
    {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    @Override
    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }
}
