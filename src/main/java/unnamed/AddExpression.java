package unnamed;

import java.util.Map;

/**
 * Sum node; both operands must also implement Evaluator2 or the constructor throws
 * ClassCastException.
 */
public final
class AddExpression implements Evaluator2, Expression
{
    public static final BinaryOperator FACTORY = new NodeCombiner();
    private final Evaluator2 _lhs;
    private final Evaluator2 _rhs;

    public final boolean equals (final Object o)
    {
        return ReflectionUtil.fieldsEqual (this, o);
    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode (this);
    }

    public AddExpression (final Expression expression, final Expression expression2)
    {
        super();
        _lhs = (Evaluator2) expression;
        _rhs = (Evaluator2) expression2;
    }

    /**
     * Each operand is evaluated against the same row before the two values are added.
     */
    public final
    IntHolder evaluate (final Map row)
    {
        return _lhs.evaluate (row).add (_rhs.evaluate (row));
    }
}
