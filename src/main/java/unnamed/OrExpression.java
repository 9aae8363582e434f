/*
 * Criterion that is true when either operand matches the row, evaluating the right side only when
 * the left is false. Equality and hash code are computed from fields through ReflectionUtil, so
 * two expressions with equal operands compare equal.
 */
package unnamed;

import java.util.Map;

public final class OrExpression
    implements Criterion, Expression
{
	public OrExpression(Expression lhs, Expression rhs)
	{
		// Both operands must also implement Criterion, otherwise the casts throw
		// ClassCastException.
		_lhs = (Criterion) lhs;
		_rhs = (Criterion) rhs;
	}

	public final boolean evaluate(Map row)
	{
		if (_lhs.evaluate(row) || _rhs.evaluate(row))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public final boolean equals(Object o)
	{
		return ReflectionUtil.fieldsEqual(this, o);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

	private final Criterion _lhs;
	private final Criterion _rhs;
}
