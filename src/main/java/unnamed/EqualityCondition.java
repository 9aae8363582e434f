/*
 * Criterion that compares two value expressions against a context map, with a flag that changes
 * how the comparison result is read. Equality and hashing both go through ReflectionUtil.
 */
package unnamed;

import java.util.Map;

final class EqualityCondition implements Criterion, Expression {
    private final Evaluator2 _lhs;
    private final Evaluator2 _rhs;
    private final boolean _not;

    public EqualityCondition(Expression lhs, Expression rhs, boolean isNot) {
        _not = isNot;
        // The casts throw ClassCastException at construction if either side is not a
        // ValueExpression.
        _lhs = (Evaluator2) lhs;
        _rhs = (Evaluator2) rhs;
    }

    @Override
    public final boolean evaluate(Map context) {
        boolean result;
        return result = _lhs.evaluate(context).equals(_rhs.evaluate(context)) == _not;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        return result = ReflectionUtil.fieldsEqual(this, obj);
    }

    @Override
    public final int hashCode() {
        int result;
        return result = ReflectionUtil.computeHashCode(this);
    }
}
