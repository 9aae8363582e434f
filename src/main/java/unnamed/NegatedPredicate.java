/*
 * A Criterion that returns the opposite of a wrapped criterion's result for the same row, with
 * equality and hash code computed from its fields.
 */
package unnamed;

import java.util.Map;

public final class NegatedPredicate implements Criterion, Expression {

    private final Criterion _exp;

    public NegatedPredicate(Criterion inner) {
        this._exp = inner;
    }

    public final boolean evaluate(Map row) {
        return !_exp.evaluate(row);
    }

    public final boolean equals(Object arg) {
        return ReflectionUtil.fieldsEqual(this, arg);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }
}
