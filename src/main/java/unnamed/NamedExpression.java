/*
 * Wraps an evaluator with a fixed display text. Evaluation goes straight to the wrapped evaluator,
 * while getDisplayString and toString both return the text.
 */
package unnamed;

import java.util.Map;

public final class NamedExpression
    implements Evaluator2, Expression {

    private final Evaluator2 _exp;
    private final String _display;

    public NamedExpression(final Evaluator2 evaluator2, final String s) {
        _exp = evaluator2;
        _display = s;
    }

    /**
     * equals and hashCode both go through ReflectionUtil, so a change to one should go with a
     * change to the other.
     */
    public final boolean equals(final Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final IntHolder evaluate(final Map map) {
        return _exp.evaluate(map);
    }

    public final String getDisplayString() {
        return _display;
    }

    public final String toString() {
        return _display;
    }
}
