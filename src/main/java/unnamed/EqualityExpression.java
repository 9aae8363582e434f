/*
 * Compares the results of two boolean criteria, both evaluated on the same map, against a fixed
 * flag. Both expressions must also be Criterion, or construction throws ClassCastException.
 */
package unnamed;

import java.util.Map;

final class EqualityExpression
    implements Criterion, Expression {

    private final Criterion _lhs;
    private final Criterion _rhs;
    private final boolean _not;

    public EqualityExpression(final Expression expression, final Expression expression1, final boolean flag) {
        _not = flag;
        _lhs = (Criterion) expression;
        _rhs = (Criterion) expression1;
    }

    public final boolean equals(final Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean evaluate(final Map map) {
        // With the flag false, results true and false give (true == false) == false, which is
        // true, while two equal results give false. A true flag reverses both cases.
        return (_lhs.evaluate(map) ? true : false) == (_rhs.evaluate(map) ? true : false) == _not;
    }
}
