/*
 * Looks up the named variable in the context map and returns its holder; an unknown name gives
 * null, and a value that is not an IntHolder throws ClassCastException.
 */
package unnamed;

import java.util.Map;

final class VariableExpression
    implements Evaluator2, Expression {

    public VariableExpression(String strVal)
    {
        _value = strVal;
    }

	public final IntHolder evaluate(Map ctx)
	{
		return ((IntHolder)ctx.get(_value));
	}

    public final boolean equals(Object o)
    {
        return ReflectionUtil.fieldsEqual(this, o);

    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    private final String _value;
}
