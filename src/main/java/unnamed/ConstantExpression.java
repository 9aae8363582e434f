/*
 * A constant integer expression: the string is parsed once, and each evaluation returns a new
 * holder with that value, ignoring the context map.
 */
package unnamed;

import java.util.Map;

public final class ConstantExpression implements Evaluator2, Expression
{
    private int _val;

    public ConstantExpression(String strVal)
    {
        // Text that is not a number throws NumberFormatException here.
        _val = Integer.parseInt(strVal);
    }

	public final IntHolder evaluate(Map ctx)
	{

		return new IntHolder(_val);
	}

    public final boolean equals(Object o)
    {
        return ReflectionUtil.fieldsEqual(this, o);

    }

    public final int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

}
