/*
 * Evaluates two criteria against the same value map and yields true only when both pass; the right
 * one is skipped when the left is false. Equality and hashing both go through ReflectionUtil.
 */
package unnamed;

import java.util.Map;

// Combines evaluations of clauses with an "and" operation.
public final class AndCondition implements Criterion, Expression
{
	private final Criterion _lhs;
	private final Criterion _rhs;

	public AndCondition(final Expression lhs, final Expression rhs)
	{
		// Both expressions must also be Criterion instances; any other Expression makes the
		// constructor throw ClassCastException.
		_lhs = (Criterion)lhs;
		_rhs = (Criterion)rhs;
	}

	public boolean evaluate(final Map values)
	{
		return _lhs.evaluate(values) && _rhs.evaluate(values);
	}

	public boolean equals(final Object other)
	{
		return ReflectionUtil.fieldsEqual(this, other);
	}

	public int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}
}
