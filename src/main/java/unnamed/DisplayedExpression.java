/*
 * Wraps a Criterion with a fixed display text: evaluate passes the environment straight to the
 * wrapped criterion, while toString and getDisplayString return the text.
 */
package unnamed;

import java.util.Map;

    public final class DisplayedExpression implements Criterion, Expression {

    public DisplayedExpression(final Criterion exp, final String display) {
        _exp = exp;
        _display = display;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both equals and hashCode go through ReflectionUtil, so they stay consistent with each
        // other.
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    @Override
    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    @Override
    public final boolean evaluate(final Map environment) {
        return _exp.evaluate(environment);
    }

    public final String getDisplayString() {
        return _display;
    }

    @Override
    public final String toString() {
        return getDisplayString();
    }

    private final Criterion _exp;
    private final String _display;
}
